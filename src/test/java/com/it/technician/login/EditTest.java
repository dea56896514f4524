/*
 * Checks EditActivity, the single-field editor. It is launched with a type code, title, hint and
 * starting text, and on confirm it posts the event that matches the type code and finishes. An
 * empty text is refused with the hint as the toast, and the address type can take a location
 * posted by the map screen. A plain activity serves as the caller, and next() takes the editor it
 * started.
 */
package com.it.technician.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.it.technician.R;
import com.it.technician.event.BaseEditEvent;
import com.it.technician.event.ChooseLocationEvent;
import com.it.technician.event.EditAreaEvent;
import com.it.technician.event.EditBankAccountNameEvent;
import com.it.technician.event.EditBankAreaEvent;
import com.it.technician.event.EditBankBranchNameEvent;
import com.it.technician.event.EditBankNumberEvent;
import com.it.technician.event.EditEnterpriseAddressEvent;
import com.it.technician.event.EditEnterpriseContactPersonEvent;
import com.it.technician.event.EditEnterpriseIntroduceEvent;
import com.it.technician.event.EditEnterpriseNameEvent;
import com.it.technician.event.EditEnterprisePhoneEvent;
import com.it.technician.event.EditEnterpriseShortNameEvent;
import com.it.technician.event.EditWorkSpaceCountEvent;
import com.it.technician.event.RefreshRealNameEvent;
import com.it.technician.order.GDMapActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The one-field editor posts the event of its type code. */
public class EditTest extends LoginTestBase {
    /**
     * Built once per test instance, so every edit() in a test launches from the same caller.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private EditActivity edit(int type, String text) {
        EditActivity.launch(caller, type, "标题", "请输入内容", text);
        // launch() only starts the activity; next() builds the started screen so it can be driven.
        return next(caller, EditActivity.class);
    }

    @Test
    public void eachTypePostsItsEvent() throws Exception {
        // Pairs of type code and the event class that code must post; every listed event exposes
        // the text as getName().
        Object[][] types = {{3, EditEnterpriseNameEvent.class}, {32, EditEnterpriseShortNameEvent.class},
                {8, EditEnterpriseContactPersonEvent.class}, {9, EditEnterprisePhoneEvent.class},
                {11, EditEnterpriseIntroduceEvent.class}, {4, EditAreaEvent.class}, {5, EditWorkSpaceCountEvent.class},
                {12, EditBankAccountNameEvent.class}, {13, EditBankAreaEvent.class},
                {14, EditBankBranchNameEvent.class}, {15, EditBankNumberEvent.class}};
        for (Object[] t : types) {
            // Each round starts from "12" and saves "34", so the last event of the matching class
            // proves that type's path.
            EditActivity e = edit((Integer) t[0], "12");
            assertEquals("标题", text(e, R.id.titleTV));
            assertEquals("12", text(e, R.id.editET));
            type(e, R.id.editET, "34");
            click(e, R.id.titleRightBtn);
            assertTrue(e.isFinishing());
            assertEquals("34", ((BaseEditEvent) events.last((Class<?>) t[1])).getName());
        }
        // Type 1 posts a RefreshRealNameEvent read through getRealName instead of a BaseEditEvent.
        EditActivity e = edit(1, "张");
        type(e, R.id.editET, "张三");
        click(e, R.id.titleRightBtn);
        assertEquals("张三", events.last(RefreshRealNameEvent.class).getRealName());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        EditActivity e = edit(3, "");
        assertEquals("请输入内容", ((EditText) e.findViewById(R.id.editET)).getHint().toString());
        click(e, R.id.titleRightBtn);
        // The refusal toast reuses the hint given at launch.
        assertEquals("请输入内容", toast());
        assertFalse(e.isFinishing());
    }

    @Test
    public void addressCanBePickedOnTheMap() throws Exception {
        // Type 10 shows the map button and posts an EditEnterpriseAddressEvent carrying
        // coordinates.
        EditActivity e = edit(10, "");
        click(e, R.id.mapTV);
        started(e, GDMapActivity.class);
        ChooseLocationEvent picked = new ChooseLocationEvent(); // what the map screen posts on confirm
        picked.setAddress("重庆市渝中区解放碑步行街");
        picked.setLon("106.5775");
        picked.setLa("29.5575");
        // The location must be posted before confirming, so the confirm event carries its address
        // and coordinates.
        EventBus.getDefault().post(picked);
        click(e, R.id.titleRightBtn);
        EditEnterpriseAddressEvent address = events.last(EditEnterpriseAddressEvent.class);
        assertEquals("重庆市渝中区解放碑步行街", address.getName());
        assertEquals("106.5775", address.getLon());
        assertEquals("29.5575", address.getLa());
    }
}
