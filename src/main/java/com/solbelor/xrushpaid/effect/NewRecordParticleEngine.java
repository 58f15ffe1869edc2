/*
 * Holds a fixed set of particles in four groups, each launched along one diagonal, and draws and
 * updates them only while a lock flag is off. start clears the lock and respawns every particle at
 * a new point, and end sets the lock again. getInstance lazily builds one shared 16-particle
 * engine at the origin. Until the first start, draw and update do nothing.
 */
package com.solbelor.xrushpaid.effect;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.resources.XRushResources;

public class NewRecordParticleEngine {
	private NewRecordParticle[] _particles;
	private int _particleNum;
	private boolean _engineLock = true;
	private static NewRecordParticleEngine INSTANCE = null;

	public NewRecordParticleEngine(int particleNum, float x, float y) {
		_particleNum = particleNum;
		_particles = new NewRecordParticle[_particleNum];
		// one quarter of the particles per diagonal direction
		final float velocity=20;
		// Angles are PI/4, 3PI/4, 5PI/4 and 7PI/4 radians, and the speed scales with
		// ScreenData.rateX. With 16 particles the index ranges are 0-4, 4-8, 8-12 and 12-16. With
		// 10 particles they are 0-2, 2-5, 5-7 and 7-10, so each index is still filled once.
		create(0, _particleNum/4, (float)(Math.PI/4), velocity*ScreenData.rateX, x, y);
		create(_particleNum/4, _particleNum/2, (float)(Math.PI*3/4), velocity*ScreenData.rateX, x, y);
		create(_particleNum/2, 3*_particleNum/4, (float)(Math.PI*5/4), velocity*ScreenData.rateX, x, y);
		create(3*_particleNum/4, _particleNum, (float)(Math.PI*7/4), velocity*ScreenData.rateX, x, y);
	}
	public static NewRecordParticleEngine getInstance() {
		if (INSTANCE == null){
			INSTANCE = new NewRecordParticleEngine(16, 0, 0);
		}	
		return INSTANCE;
	}
/**
 * Fills indices start to end-1 with particles, each given a mass of 10 to 15, a speed of velocity
 * plus up to 5, an angle within PI/8 either side of degree, and one of four textures.
 */
public void	create(int start,int end,float degree,float velocity,float x,float y){
	float mass;
	float startVelocity;
	float startDegree;
	Texture2D texture;
	for(int i=start;i<end;i++){
		mass=(float) (10+5*Math.random());
		startVelocity=(float) (5*Math.random()+velocity);
		startDegree=(float) (degree+Math.random()*	Math.PI/8*(Math.random()>0.5?1:-1));
		  // 4*random() is below 4, so the cast yields 0 to 3.
		  switch((int)(4 * Math.random())) {
			case 0:
				texture = XRushResources.start1;
				break;
			case 1:
				texture = XRushResources.start2;
				break;
			case 2:
				texture = XRushResources.start3;
				break;
			case 3:
				texture = XRushResources.start4;
				break;
			default:
				texture = XRushResources.start1;
				break;
			}
		_particles[i]=new NewRecordParticle(mass, startVelocity, startDegree, x, y, texture);
	}
}
	public void draw(FGL fgl, float alpha) {
		if (!_engineLock) {
			for (int i = 0; i < _particleNum; i++) {
				_particles[i].draw(fgl, alpha);
			}
		}
	}

	public void end() {
		_engineLock = true;
	}

	/**
	 * Returns the lock flag itself, so it is true while stopped, including before the first start.
	 */
	public boolean isStart() {
		return _engineLock;
	}

	public void start(float x, float y) {

		_engineLock = false;
		for (int i = 0; i < _particleNum; i++) {
			_particles[i].setXY(x, y);
			// setXY runs before reset so that reset respawns from the new point rather than from
			// the construction point.
			_particles[i].reset();

		}

	}

	public void update(float perX, float perY) {
		for (int i = 0; i < _particleNum; i++) {
			if (!_engineLock) {
				_particles[i].update(perX, perY);
			}
		}
	}

}
