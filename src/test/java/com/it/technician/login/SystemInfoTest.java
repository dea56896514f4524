/*
 * Checks the system-message list of join requests for technician 13800000001. Accepting a request
 * removes its row, while a request already answered on the server keeps its row and shows the
 * server's message as a toast.
 */
package com.it.technician.login;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;

import org.junit.Test;

/** Join requests in the system messages. */
public class SystemInfoTest extends LoginTestBase {

    /**
     * Builds each row anew from the adapter and matches the technician name; returns null when no
     * row carries it, which lets waitFor poll until the row appears.
     */
    private static View row(SystemInfoActivity a, String name) {
        ListView list = a.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) v.findViewById(R.id.technicianNameTV)).getText().toString())) return v;
        }
        return null;
    }

    private static int rows(SystemInfoActivity a) {
        return ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount();
    }

    @Test
    public void acceptingATechniciansAndAShopsRequestRemovesTheRows() throws Exception {
        login("13800000001");
        final SystemInfoActivity a = start(SystemInfoActivity.class, intent(SystemInfoActivity.class));
        // The list loads asynchronously and must end with two requests, one from a technician and
        // one from a shop.
        waitFor(() -> rows(a) == 2);
        View tech = row(a, "王师傅");
        assertEquals(str(R.string.requestJoinEnterprise), ((TextView) tech.findViewById(R.id.lastMessageTV)).getText().toString());
        click(tech.findViewById(R.id.acceptTV));
        waitFor(() -> rows(a) == 1);
        // The row disappears only once the server has answered, so the toast is read after that
        // wait.
        assertEquals(str(R.string.hasAccept), toast());

        ListView list = a.findViewById(R.id.listView);
        // With the technician's row gone, position 0 holds the shop's chain request.
        View shop = list.getAdapter().getView(0, null, list);
        assertEquals(str(R.string.requestJoinChain), ((TextView) shop.findViewById(R.id.lastMessageTV)).getText().toString());
        click(shop.findViewById(R.id.acceptTV));
        waitFor(() -> rows(a) == 0);
    }

    @Test
    public void anAnsweredRequestShowsTheServersMessage() throws Exception {
        login("13800000001");
        final SystemInfoActivity a = start(SystemInfoActivity.class, intent(SystemInfoActivity.class));
        waitFor(() -> row(a, "王师傅") != null);
        ApiClient.getInstance().handleJoinRequest("103", "0"); // refused meanwhile elsewhere
        click(row(a, "王师傅").findViewById(R.id.acceptTV));
        // The accept fails on the server, so the toast carries the server's text and the row
        // stays.
        waitFor(() -> "没有该申请".equals(toast()));
        assertNotNull(row(a, "王师傅"));
    }
}
