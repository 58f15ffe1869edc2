/*
 * Builds one draw batch of textured quads in direct, native-order buffers. Each image gets four
 * 3-float vertices, four 2-float texture coordinates and six precomputed short indices.
 * insertTexture writes into slot _textureCount and advances it; reset rewinds to slot 0 without
 * clearing data; getCount reports how many indices the current quads use. _id holds the GL texture
 * the batch draws from.
 */
package com.solbelor.glengine.object.fbitmap;

import android.graphics.Rect;

import com.solbelor.glengine.object.rectangle.GLRect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureAtlas
{
	/**
	 * default capacity == maximum number of images an atlas can hold
	 **/
	public static int DEFAULT_CAPACITY = 100;

	private int _capacity;
	private int _textureCount;

	private FloatBuffer _vertexBuffer;
	private FloatBuffer _textureCoordBuffer;
	private ShortBuffer _indiceBuffer;

	protected int _id;

	public TextureAtlas()
	{
		this(DEFAULT_CAPACITY);
	}

	public TextureAtlas(int cap)
	{
		_capacity = cap;

		// In bytes, each image needs 12 floats of 4 bytes for positions, 8 floats for coordinates
		// and 6 shorts of 2 bytes for indices. With 100 images that is 4800, 3200 and 1200 bytes.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(_capacity * 3 * 4
		    * 4 // 3 float for position，4 pos for a image
		    );
		// Native order lets GL read the values in the device's own byte order.
		byteBuffer.order(ByteOrder.nativeOrder());
		_vertexBuffer = byteBuffer.asFloatBuffer();

		ByteBuffer coordByteBuffer = ByteBuffer.allocateDirect(_capacity * 2 * 4
		    * 4 // 2 float for coord， 4 pos for a image
		    );
		coordByteBuffer.order(ByteOrder.nativeOrder());
		_textureCoordBuffer = coordByteBuffer.asFloatBuffer();

		ByteBuffer indexByteBuffer = ByteBuffer.allocateDirect(_capacity * 6 * 2);
		indexByteBuffer.order(ByteOrder.nativeOrder());
		_indiceBuffer = indexByteBuffer.asShortBuffer();

		initIndiceBuffer();

		_textureCount = 0;
	}

	/**
	 * Each quad's corners 0 to 3 form the triangles (0,1,3) and (3,1,2); for image 1 that is 4,5,7
	 * and 7,5,6. The indices never change, so they are written once and the position is rewound to
	 * 0 for drawing.
	 */
	private void initIndiceBuffer()

	{
		for (int i = 0; i < _capacity; i++)
		{
			_indiceBuffer.put((short) (i * 4 + 0));
			_indiceBuffer.put((short) (i * 4 + 1));
			_indiceBuffer.put((short) (i * 4 + 3));

			_indiceBuffer.put((short) (i * 4 + 3));
			_indiceBuffer.put((short) (i * 4 + 1));
			_indiceBuffer.put((short) (i * 4 + 2));
		}
		((Buffer) _indiceBuffer).position(0);

	}

	/**
	 * Affects only atlases created afterwards with the no-argument constructor.
	 */
	public static void setCapacity(int cap)
	{
		DEFAULT_CAPACITY = cap;
	}

	public int getBitmapId()
	{
		return _id;
	}

	/**
	 * Six indices per quad. Example: 3 inserted images give 18.
	 */
	public int getCount()
	{
		return _textureCount * 6;
	}

	public ShortBuffer getIndiceBuffer()
	{
		return _indiceBuffer;
	}

	public FloatBuffer getTextureBuffer()
	{
		return _textureCoordBuffer;
	}

	public FloatBuffer getVertexBuffer()
	{
		return _vertexBuffer;
	}

	public void insertTexture(Texture2D t, float x, float y)
	{

		// rectangle texture coordinate
		for (int i = 0; i < 8; i++)
		{
			// Uses absolute puts, so the buffer positions stay at 0. There is no capacity check:
			// callers test isFull first, otherwise an insert past capacity throws
			// IndexOutOfBoundsException.
			_textureCoordBuffer.put(_textureCount * 8 + i,
			    t.getTextureCoord()[i]);
		}

		// The quad size uses the scaled, int-truncated width and height, with (x, y) at the first
		// corner.
		float tw = t.getWidth();
		float th = t.getHeight();
		float x1 = x + tw;
		float y1 = y + th;

		// rectangle vertex
		{
			_vertexBuffer.put(_textureCount * 12, x);
			_vertexBuffer.put(_textureCount * 12 + 1, y);
			_vertexBuffer.put(_textureCount * 12 + 2, 0.0f);

			_vertexBuffer.put(_textureCount * 12 + 3, x1);
			_vertexBuffer.put(_textureCount * 12 + 4, y);
			_vertexBuffer.put(_textureCount * 12 + 5, 0.0f);

			_vertexBuffer.put(_textureCount * 12 + 6, x1);
			_vertexBuffer.put(_textureCount * 12 + 7, y1);
			_vertexBuffer.put(_textureCount * 12 + 8, 0.0f);

			_vertexBuffer.put(_textureCount * 12 + 9, x);
			_vertexBuffer.put(_textureCount * 12 + 10, y1);
			_vertexBuffer.put(_textureCount * 12 + 11, 0.0f);
		}

		_textureCount++;
	}

	public void insertTexture(Texture2D t, Rect rectRegion, GLRect glRect)
	{
		// Texture coordinates start from texCoord[0] and texCoord[7], the u and v of the top-left
		// corner. On a flipped axis the step has sign -1, so offsets move the other way.
		float[] texCoord = t.getTextureCoord();
		int xFlip = t.isFlipX() ? -1 : 1;
		int yFlip = t.isFlipY() ? -1 : 1;

		float wRate = t.getFBitmap().getWidth();
		float hRate = t.getFBitmap().getHeight();

		float x0;
		float y0;
		float x1;
		float y1;

		if (rectRegion == null)
		{
			x0 = texCoord[0];
			y0 = texCoord[7];
			// Without a region the whole unscaled size is used. Example: a 50x25 region of a 64x32
			// texture spans 50/64 in u and 25/32 in v.
			x1 = texCoord[0] + xFlip * t._width / wRate;
			y1 = texCoord[7] + yFlip * t._height / hRate;
		}
		else
		{

			// rectRegion is in scaled units, and these rates undo the scale before the division by
			// texture size. Example: _width 50 scaled to 100 gives xRate 0.5, so a region right
			// edge of 100 maps to 50/64.
			float xRate = t._width / t.getWidth();
			float yRate = t._height / t.getHeight();

			x0 = texCoord[0] + xFlip * rectRegion.left * xRate / wRate;
			y0 = texCoord[7] + yFlip * rectRegion.top * yRate / hRate;

			x1 = texCoord[0] + xFlip * rectRegion.right * xRate / wRate;
			y1 = texCoord[7] + yFlip * rectRegion.bottom * yRate / hRate;
		}

		// The bottom corners take y1 and the top corners take y0, matching the vertex order
		// bottom-left, bottom-right, top-right, top-left.
		_textureCoordBuffer.put(_textureCount * 8, x0);
		_textureCoordBuffer.put(_textureCount * 8 + 1, y1);

		_textureCoordBuffer.put(_textureCount * 8 + 2, x1);
		_textureCoordBuffer.put(_textureCount * 8 + 3, y1);

		_textureCoordBuffer.put(_textureCount * 8 + 4, x1);
		_textureCoordBuffer.put(_textureCount * 8 + 5, y0);

		_textureCoordBuffer.put(_textureCount * 8 + 6, x0);
		_textureCoordBuffer.put(_textureCount * 8 + 7, y0);

		float w = glRect.width();
		float h = glRect.height();
		// The quad is built upward from glRect's bottom edge.
		float y = glRect.bottom();
		float x = glRect.left();

		float x2 = x + w;
		float y2 = y + h;

		_vertexBuffer.put(_textureCount * 12, x);
		_vertexBuffer.put(_textureCount * 12 + 1, y);
		_vertexBuffer.put(_textureCount * 12 + 2, 0);

		_vertexBuffer.put(_textureCount * 12 + 3, x2);
		_vertexBuffer.put(_textureCount * 12 + 4, y);
		_vertexBuffer.put(_textureCount * 12 + 5, 0);

		_vertexBuffer.put(_textureCount * 12 + 6, x2);
		_vertexBuffer.put(_textureCount * 12 + 7, y2);
		_vertexBuffer.put(_textureCount * 12 + 8, 0);

		_vertexBuffer.put(_textureCount * 12 + 9, x);
		_vertexBuffer.put(_textureCount * 12 + 10, y2);
		_vertexBuffer.put(_textureCount * 12 + 11, 0);

		_textureCount++;
	}

	public boolean isFull()
	{
		return _textureCount == _capacity;
	}

	public void reset()
	{
		// Old data stays in the buffers, and the next insert overwrites from slot 0.
		_textureCount = 0;
	}

	protected void setId(int id)
	{
		_id = id;
	}

}
