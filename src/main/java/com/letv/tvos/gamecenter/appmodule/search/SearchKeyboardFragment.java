/*
 * On-screen search keyboard made of grid layouts. A letter grid and a number grid share one mode
 * toggle, one key that types Z or 0 depending on the mode, and two delete/clear pairs. Every key
 * press replaces the text of tv_search_input through setText. afterTextChanged then forwards the
 * whole text to the hosting activity, which must implement SearchKeyWordWatcher. Letter and digit
 * keys share one appending click listener, and every grid key gets its own focus and hover
 * listeners that run the 1.2 scale animations.
 */
package com.letv.tvos.gamecenter.appmodule.search;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.util.ViewAnimations;
import com.letv.tvos.gamecenter.widget.KeyboardGridLayout;

public class SearchKeyboardFragment extends BaseFragment2 implements
        TextWatcher {

	/**
	 * Current mode. It decides whether the shared Z/0 key types Z or 0 and which grid is shown.
	 */
	private static final int KEY_BOARD_TYPE_EN  = 1;
	private static final int KEY_BOARD_TYPE_NUM = 2;
	private int              keyboardType       = KEY_BOARD_TYPE_EN;

	/**
	 * Labels assigned to the letter grid's children by child index, so that grid may hold at most
	 * 26 keys.
	 */
	private String[]         keys               = { "A", "B", "C", "D", "E",
	        "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
	        "S", "T", "U", "V", "W", "X", "Y", "Z",                         };
	/**
	 * Labels for the number grid's children by index, so that grid may hold at most 9 keys.
	 */
	private String[]         keysNum            = { "1", "2", "3", "4", "5",
	        "6", "7", "8", "9",                                             };

	private View.OnClickListener mKeyOnClickListener;
	private SearchKeyWordWatcher mKeyWordWatcher;

	private KeyboardGridLayout gl_keyboard_top;
	private KeyboardGridLayout gl_keyboard_bottom;
	private KeyboardGridLayout gl_keyboard_en;
	private KeyboardGridLayout gl_keyboard_number;
	private View               btn_keyboard_number_en;
	private View               btn_keyboard_z_or_nine;
	private View               btn_keyboard_delete;
	private View               btn_keyboard_clear;
	private View               btn_keyboard_delete_2;
	private View               btn_keyboard_clear_2;
	EditText                   tv_search_input;

	/**
	 * Runs after every edit, including the setText calls made by the keys. The selection goes to
	 * index length-1, just before the last character. The full text goes to the watcher, even when
	 * a clear has left it empty.
	 */
	@Override
	public void afterTextChanged(final Editable s) {
		if (s.length() > 0) {
			this.tv_search_input.setSelection(s.length() - 1);
		}
		if (this.mKeyWordWatcher!=null) {
			this.mKeyWordWatcher.onSearchKeyWordChanged(s.toString());
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// The cast requires the host activity to implement SearchKeyWordWatcher; any other host
		// makes attaching throw ClassCastException.
		this.mKeyWordWatcher = (SearchKeyWordWatcher)activity;
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
	        final int count, final int after) {
	}

	/**
	 * Handles the six control buttons by id. Each edit replaces the whole text, which fires
	 * afterTextChanged and so the debounced search.
	 */
	@Override
	public void onClickEvent(final View v) {
		switch (v.getId()) {
			case R.id.btn_keyboard_clear:
			case R.id.btn_keyboard_clear_2:
				this.tv_search_input.setText("");
				AndroidApplication.onEvent("search_keyboard_clear");
				break;
			case R.id.btn_keyboard_delete:
			case R.id.btn_keyboard_delete_2:
				// Does nothing on empty text. Otherwise it keeps characters 0 to length-2, so
				// "ABC" becomes "AB".
				if (this.tv_search_input.getText().length()>0) {
					this.tv_search_input.setText(this.tv_search_input.getText()
					        .subSequence(0,
					                this.tv_search_input.getText().length()
					                        - 1));
					AndroidApplication.onEvent("search_keyboard_delete");
				}
				break;
			case R.id.btn_keyboard_z_or_nine:
				// One view types Z in letter mode and 0 in number mode, matching the label set
				// when the mode toggles.
				if (this.keyboardType == KEY_BOARD_TYPE_EN) {
					this.tv_search_input.setText(this.tv_search_input.getText()
					        .toString() + "Z");
					AndroidApplication.onEvent("search_keyboard_Z");
				} else {
					this.tv_search_input.setText(this.tv_search_input.getText()
					        .toString() + "0");
					AndroidApplication.onEvent("search_keyboard_0");
				}
				break;
			case R.id.btn_keyboard_number_en:
				// Switching shows one grid and sets the other to GONE. It relabels the toggle with
				// the mode it will switch to next, and relabels the Z/0 key's first child to match
				// the new mode.
				if (this.keyboardType == KEY_BOARD_TYPE_EN) {
					this.keyboardType = KEY_BOARD_TYPE_NUM;
					this.gl_keyboard_en.setVisibility(View.GONE);
					this.gl_keyboard_number.setVisibility(View.VISIBLE);
					((TextView) ((ViewGroup) v).getChildAt(0)).setText("ABC");
					((TextView) ((ViewGroup) this.btn_keyboard_z_or_nine)
					        .getChildAt(0)).setText("0");
					AndroidApplication.onEvent("search_keyboard_123");
				} else {
					this.keyboardType = KEY_BOARD_TYPE_EN;
					this.gl_keyboard_en.setVisibility(View.VISIBLE);
					this.gl_keyboard_number.setVisibility(View.GONE);
					((TextView) ((ViewGroup) v).getChildAt(0)).setText("123");
					((TextView) ((ViewGroup) this.btn_keyboard_z_or_nine)
					        .getChildAt(0)).setText("Z");
					AndroidApplication.onEvent("search_keyboard_ABC");
				}
				break;
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
	        final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_search_keyboard,
		        null);

		// Explicit left/right links chain number_en, delete and clear together, and z_or_nine,
		// delete_2 and clear_2 together, so horizontal focus moves stay inside each chain.
		this.btn_keyboard_clear = view.findViewById(R.id.btn_keyboard_clear);
		this.btn_keyboard_clear.setNextFocusLeftId(R.id.btn_keyboard_delete);
		this.btn_keyboard_delete_2 = view
		        .findViewById(R.id.btn_keyboard_delete_2);
		this.btn_keyboard_delete_2
		        .setNextFocusLeftId(R.id.btn_keyboard_z_or_nine);
		this.btn_keyboard_delete_2
		        .setNextFocusRightId(R.id.btn_keyboard_clear_2);
		this.btn_keyboard_number_en = view
		        .findViewById(R.id.btn_keyboard_number_en);
		this.btn_keyboard_number_en.setNextFocusRightId(R.id.btn_keyboard_delete);
		this.btn_keyboard_z_or_nine = view
		        .findViewById(R.id.btn_keyboard_z_or_nine);
		this.btn_keyboard_z_or_nine.setNextFocusRightId(R.id.btn_keyboard_delete_2);
		this.btn_keyboard_delete = view.findViewById(R.id.btn_keyboard_delete);
		this.btn_keyboard_delete.setNextFocusRightId(R.id.btn_keyboard_clear);
		this.btn_keyboard_delete.setNextFocusLeftId(R.id.btn_keyboard_number_en);
		this.btn_keyboard_clear_2 = view
		        .findViewById(R.id.btn_keyboard_clear_2);
		this.btn_keyboard_clear_2.setNextFocusLeftId(R.id.btn_keyboard_delete_2);

		this.gl_keyboard_number = (KeyboardGridLayout) view
		        .findViewById(R.id.gl_keyboard_number);
		this.gl_keyboard_en = (KeyboardGridLayout) view
		        .findViewById(R.id.gl_keyboard_en);
		this.gl_keyboard_top = (KeyboardGridLayout) view
		        .findViewById(R.id.gl_keyboard_top);
		this.gl_keyboard_bottom = (KeyboardGridLayout) view
		        .findViewById(R.id.gl_keyboard_bottom);
		this.tv_search_input = (EditText) view
		        .findViewById(R.id.tv_search_input);
		this.tv_search_input.addTextChangedListener(this);
		this.gl_keyboard_bottom.setHorizontalSpacing(this.getResources()
		        .getDimensionPixelSize(R.dimen.s_90));
		this.gl_keyboard_top.setHorizontalSpacing(this.getResources()
		        .getDimensionPixelSize(R.dimen.s_90));
		this.gl_keyboard_number.setHorizontalSpacing(this.getResources()
		        .getDimensionPixelSize(R.dimen.s_90));
		this.gl_keyboard_number.setVerticalSpacing(this.getResources()
		        .getDimensionPixelSize(R.dimen.s_30));
		this.gl_keyboard_en.setHorizontalSpacing(this.getResources()
		        .getDimensionPixelSize(R.dimen.s_20));
		this.gl_keyboard_en.setVerticalSpacing(this.getResources()
		        .getDimensionPixelSize(R.dimen.s_20));
		this.gl_keyboard_en.setColumns(5);
		this.gl_keyboard_number.setColumns(3);

		// Shared by every letter and digit key. It appends the text of the key's first child,
		// which must be a TextView inside a ViewGroup key. It logs an event named after that text,
		// so pressing "7" logs "search_keyboard_7".
		this.mKeyOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final TextView tv = (TextView) ((ViewGroup) v).getChildAt(0);
				SearchKeyboardFragment.this.tv_search_input
				        .setText(SearchKeyboardFragment.this.tv_search_input
				                .getText().toString() + tv.getText());
				AndroidApplication.onEvent("search_keyboard_" + tv.getText());
			}
		};

		// Top-grid keys get focus and hover scaling plus a next-focus-up id pointing to
		// themselves, so pressing up keeps focus where it is. No click listener is set for them
		// here.
		for (int i = 0;i<this.gl_keyboard_top
		        .getChildCount();i++) {
			((ViewGroup) this.gl_keyboard_top.getChildAt(i)).getChildAt(0);
			this.gl_keyboard_top.getChildAt(i).setOnFocusChangeListener(
			        new MyOnFocusChangeListener());
			this.gl_keyboard_top.getChildAt(i).setOnHoverListener(
			        new MyOnHoverListener());

			this.gl_keyboard_top.getChildAt(i).setNextFocusUpId(
			        this.gl_keyboard_top.getChildAt(i).getId());
		}

		// Bottom-grid keys get the same treatment, with next-focus-down pointing to themselves so
		// pressing down keeps focus in place.
		for (int i = 0;i<this.gl_keyboard_bottom
		        .getChildCount();i++) {
			((ViewGroup) this.gl_keyboard_bottom.getChildAt(i)).getChildAt(0);
			this.gl_keyboard_bottom.getChildAt(i).setOnFocusChangeListener(
			        new MyOnFocusChangeListener());
			this.gl_keyboard_bottom.getChildAt(i).setOnHoverListener(
			        new MyOnHoverListener());
			this.gl_keyboard_bottom.getChildAt(i).setNextFocusDownId(
			        this.gl_keyboard_bottom.getChildAt(i).getId());
		}

		// Each letter key gets the shared click listener and its label from keys[i], in child
		// order.
		for (int i = 0;i<this.gl_keyboard_en.getChildCount();i++) {
			final TextView tv = (TextView) ((ViewGroup) this.gl_keyboard_en
			        .getChildAt(i)).getChildAt(0);
			this.gl_keyboard_en.getChildAt(i).setOnClickListener(
			        this.mKeyOnClickListener);
			tv.setText(this.keys[i]);
			this.gl_keyboard_en.getChildAt(i).setOnFocusChangeListener(
			        new MyOnFocusChangeListener());
			this.gl_keyboard_en.getChildAt(i).setOnHoverListener(
			        new MyOnHoverListener());
		}

		// Digit keys are set up the same way, with labels from keysNum[i].
		for (int i = 0;i<this.gl_keyboard_number.getChildCount();i++) {
			final TextView tv = (TextView) ((ViewGroup) this.gl_keyboard_number
			        .getChildAt(i)).getChildAt(0);
			this.gl_keyboard_number.getChildAt(i).setOnClickListener(
			        this.mKeyOnClickListener);
			tv.setText(this.keysNum[i]);
			this.gl_keyboard_number.getChildAt(i).setOnFocusChangeListener(
			        new MyOnFocusChangeListener());
			this.gl_keyboard_number.getChildAt(i)
			        .setOnHoverListener(new MyOnHoverListener());
		}

		// The fragment itself is registered for the six control buttons, whose ids onClickEvent
		// switches on.
		this.btn_keyboard_clear.setOnClickListener(this);
		this.btn_keyboard_delete_2.setOnClickListener(this);
		this.btn_keyboard_number_en.setOnClickListener(this);
		this.btn_keyboard_z_or_nine.setOnClickListener(this);
		this.btn_keyboard_delete.setOnClickListener(this);
		this.btn_keyboard_clear_2.setOnClickListener(this);
		return view;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
	        final int before, final int count) {
	}

	/**
	 * Runs ViewAnimations.scaleOut with 1.2 on focus, after bringing the key to the front so it
	 * draws over its neighbours, and scaleIn on blur. Any running animation is cancelled first so
	 * two animations never drive the same view. Each key gets its own instance, so animatorSet is
	 * tracked per key.
	 */
	class MyOnFocusChangeListener implements View.OnFocusChangeListener {

		private AnimatorSet      animatorSet;

		@Override
		public void onFocusChange(final View v, final boolean hasFocus) {
			if (this.animatorSet != null) {
				this.animatorSet.cancel();
				this.animatorSet = null;
			}
			if (hasFocus) {
				v.bringToFront();
				this.animatorSet = ViewAnimations.scaleOut(v, 1.2f, null);
			} else {
				this.animatorSet = ViewAnimations.scaleIn(v, 1.2f);
			}
		}
	}

	/**
	 * Mirrors the focus behaviour for pointer hover and also sets the key's selected state while
	 * hovered.
	 */
	class MyOnHoverListener implements View.OnHoverListener {
		private AnimatorSet      animatorSet;

		@Override
		public boolean onHover(final View v, final MotionEvent event) {
			// Only hover enter and exit are consumed. Other hover actions return false so they are
			// left to other handlers.
			boolean eventHandled = true;

			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_HOVER_ENTER: // 9
					if (this.animatorSet != null) {
						this.animatorSet.cancel();
						this.animatorSet = null;
					}
					this.animatorSet = ViewAnimations.scaleOut(v, 1.2f, null);
					v.setSelected(true);
					break;

				case MotionEvent.ACTION_HOVER_EXIT: // 10
					if (this.animatorSet != null) {
						this.animatorSet.cancel();
						this.animatorSet = null;
					}
					this.animatorSet = ViewAnimations.scaleIn(v, 1.2f);
					v.setSelected(false);
					break;

				default:
					eventHandled = false;
					break;
			}

			return eventHandled;
		}
	}

}
