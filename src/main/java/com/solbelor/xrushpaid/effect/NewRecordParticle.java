/*
 * A single particle that starts at a point with a speed and an angle. Each update moves it by its
 * velocity, and it respawns at its start once a random lifetime runs out.
 */
package com.solbelor.xrushpaid.effect;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;

public class NewRecordParticle {
	private Texture2D _texture;
	private float _x, _y;
	private float _v, _vx, _vy;
	private int _lifeTime;
	private float startVelocity, startX, startY;
	private float mass, degree, startDegree;
	private static final float FORCE = 10f;
	private static final float GRAVITY = 9.8f;

	public NewRecordParticle(float mass, float startVelocity,
			float startDegree, float x, float y, Texture2D texture) {
		this.startDegree = startDegree;
		this.startVelocity = startVelocity;
		this.startX = x;
		this.startY = y;
		this.mass = mass;
		_texture = texture;
		reset();
	}

	public void draw(FGL fgl, float alpha) {
		fgl.save();
		fgl.setAlpha(alpha);
		fgl.drawTexture(_texture, _x, _y);
		fgl.restore();
	}

	public void reset() {
		degree = startDegree;
		_v = startVelocity;
		_x = startX;
		_y = startY;
		// The lifetime is 0 to 24, and the particle resets once the count drops below zero, so it
		// lives for 1 to 25 updates.
		_lifeTime = (int) (Math.random() * 25);

		// The angle is in radians, and the int cast drops the fraction. For example, v=20 at PI/4
		// gives 14.14, which is stored as 14.
		_vx = (int) (_v * Math.cos(degree));
		_vy = (int) (_v * Math.sin(degree));
	}

	/**
	 * Moving the start point as well means later resets respawn here.
	 */
	public void setXY(float x, float y) {
		this.startX = x;
		_x = x;

		this.startY = y;
		_y = y;
	}

	public void update(float perX, float perY) {

		final double timeStep = 0.7;
		_x += _vx * timeStep;
		_y += _vy * timeStep;
		_vy -= 0.588f;
		// Horizontal speed drops by FORCE/mass each step. With a mass of 10 to 15, that is 1.0
		// down to about 0.67.
		_vx -= (FORCE/mass );

		_lifeTime--;

		if (_lifeTime < 0) {
			reset();
		}

	}

}
