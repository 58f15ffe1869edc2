/*
 * Each child gets its layout params and its click handler in onViewAdded, so views added later are
 * handled the same way as views inflated from XML.
 */
package welteVan.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

// 广告条: 子视图是广告图片, 横向平分宽度, 点击时回调其位置
public class BannerLayout extends LinearLayout {
	private OnItemClickListener m_listener;

	public interface OnItemClickListener {
		public void onClick(int position, View v);
	}

	public BannerLayout(Context context) {
		super(context);
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		m_listener = listener;
	}

	@Override
	public void onViewAdded(final View child) {
		super.onViewAdded(child);
		// A width of 0 with weight 1 shares the width equally: three children in 300 pixels get
		// 100 each.
		child.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		child.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener and the index are both read at click time. A listener set later
				// still gets taps, and positions follow removals. With no listener set, taps are
				// ignored.
				if (m_listener != null) {
					m_listener.onClick(indexOfChild(v), v);
				}
			}
		});
	}
}
