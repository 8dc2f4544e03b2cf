package com.rockerhieu.rvadapter.endless;

public final class R {
	public static final class attr {
		public static final int layoutManager=0x7f0101d6;
		public static final int spanCount=0x7f0101d7;
		public static final int stackFromEnd=0x7f0101d9;
		public static final int reverseLayout=0x7f0101d8;
	}
	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0b0091;
	}
	public static final class id {
		public static final int item_touch_helper_previous_elevation=0x7f100007;
	}
	public static final class layout {
		public static final int item_loading=0x7f040042;
	}
	public static final class string {
		public static final int app_name=0x7f09004b;
	}
	public static final class styleable {
		/** <p>This symbol is the offset where the {@link com.rockerhieu.rvadapter.endless.R.attr#spanCount}
attribute's value can be found in the {@link #RecyclerView} array.
		 */
		public static final int RecyclerView_spanCount=2;
		/** <p>This symbol is the offset where the {@link com.rockerhieu.rvadapter.endless.R.attr#layoutManager}
attribute's value can be found in the {@link #RecyclerView} array.
		 */
		public static final int RecyclerView_layoutManager=1;
		/** <p>This symbol is the offset where the {@link com.rockerhieu.rvadapter.endless.R.attr#reverseLayout}
attribute's value can be found in the {@link #RecyclerView} array.
		 */
		public static final int RecyclerView_reverseLayout=3;
		/** <p>This symbol is the offset where the {@link com.rockerhieu.rvadapter.endless.R.attr#stackFromEnd}
attribute's value can be found in the {@link #RecyclerView} array.
		 */
		public static final int RecyclerView_stackFromEnd=4;
		/** <p>This symbol is the offset where the {@link android.R.attr#orientation}
attribute's value can be found in the {@link #RecyclerView} array.
		*/
		public static final int RecyclerView_android_orientation=0;
		/** Attributes that can be used with a RecyclerView.
			<p>Includes the following attributes:</p>
			<table>
			<colgroup align="left" />
			<colgroup align="left" />
			<tr><th>Attribute</th><th>Description</th></tr>
			<tr><td><code>{@link #RecyclerView_android_orientation com.rockerhieu.rvadapter.endless:android_orientation}</code></td><td></td></tr>
			<tr><td><code>{@link #RecyclerView_layoutManager com.rockerhieu.rvadapter.endless:layoutManager}</code></td><td></td></tr>
			<tr><td><code>{@link #RecyclerView_reverseLayout com.rockerhieu.rvadapter.endless:reverseLayout}</code></td><td></td></tr>
			<tr><td><code>{@link #RecyclerView_spanCount com.rockerhieu.rvadapter.endless:spanCount}</code></td><td></td></tr>
			<tr><td><code>{@link #RecyclerView_stackFromEnd com.rockerhieu.rvadapter.endless:stackFromEnd}</code></td><td></td></tr>
			</table>
			@see #RecyclerView_android_orientation
			@see #RecyclerView_layoutManager
			@see #RecyclerView_reverseLayout
			@see #RecyclerView_spanCount
			@see #RecyclerView_stackFromEnd
		 */
		public static final int[] RecyclerView={
			0x010100c4, 0x7f0101d6, 0x7f0101d7, 0x7f0101d8,
			0x7f0101d9
		};
	}
}
