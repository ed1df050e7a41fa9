/*
 * Turns a single tap on a RecyclerView row into a call to listener.onItemClick, passing the tapped
 * child view and its adapter position. The GestureDetector returns true only for a single tap, so
 * the call happens when that tap's finger lifts. Returning false from onInterceptTouchEvent leaves
 * scrolling and the rows' own touch handling to the RecyclerView.
 */
package com.smile.studio.library.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.*;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
	public interface OnItemClickListener {
		void onItemClick(View view, int position);

		void onItemLongClick(View view, int position);
	}

	private final OnItemClickListener listener;
	private final GestureDetector detector;

	public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
		this.listener = listener;
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
		View child = view.findChildViewUnder(e.getX(), e.getY());
		// child is null when the touch lands outside every row, for example in the padding below
		// the last one.
		if (child != null && detector.onTouchEvent(e)) listener.onItemClick(child, view.getChildAdapterPosition(child));
		return false;
	}
}
