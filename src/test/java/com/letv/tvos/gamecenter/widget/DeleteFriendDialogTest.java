/*
 * DeleteFriendDialog works in one of two modes picked by the listener it is given: a
 * DeleteFriendDialogListener gets sure and cancel buttons with the reload frame hidden, and a
 * ReloadDialogListener gets the reload button with the sure frame hidden. One list records the
 * presses of both dialogs in order.
 */
package com.letv.tvos.gamecenter.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.letv.tvos.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeleteFriendDialogTest {
    private final List<String> pressed = new ArrayList<String>();

    @Test
    public void reportsTheButtonPressedInEachMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeleteFriendDialog delete = new DeleteFriendDialog(activity, new DeleteFriendDialogListener() {
            public void onSure(DialogInterface dialog) { pressed.add("sure"); }
            public void onCancel(DialogInterface dialog) { pressed.add("cancel"); }
        });
        delete.show();
        // Idling runs the work posted by show before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, delete.findViewById(R.id.fl_reload).getVisibility());
        delete.findViewById(R.id.tv_delete_friend_sure).performClick();
        delete.findViewById(R.id.tv_delete_friend_cancel).performClick();
        // Neither sure nor cancel dismisses the dialog by itself.
        assertTrue(delete.isShowing());

        DeleteFriendDialog reload = new DeleteFriendDialog(activity, new ReloadDialogListener() {
            public void onClick(DialogInterface dialog) { pressed.add("reload"); }
        });
        reload.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, reload.findViewById(R.id.fl_delete_friend_sure).getVisibility());
        reload.findViewById(R.id.tv_reload).performClick();

        // The order proves each press reached its own listener at once, in the order of the
        // clicks.
        assertEquals("[sure, cancel, reload]", pressed.toString());
    }
}
