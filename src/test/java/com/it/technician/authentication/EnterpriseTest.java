/*
 * Tests the enterprise creation and info screens end to end. Technician 103, with no enterprise,
 * walks the join hub and the create form, where toasts catch each missing part in a fixed order.
 * The address test drives the map screen from the edit screen with a set test location. Technician
 * 101 edits their own enterprise, and the edits are read back from the server. The join tests
 * check which action the title button offers for another enterprise.
 */
package com.it.technician.authentication;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.LocationManagerProxy;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.bean.EnterpriseItemBean;
import com.it.technician.login.EditActivity;
import com.it.technician.login.UserActivity;
import com.it.technician.order.GDMapActivity;
import com.it.technician.revenue.RevenueMainActivity;
import com.it.technician.utils.CacheManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Join hub, creating an enterprise, its address on the map, enterprise info, joining another. */
@Config(qualifiers = "w360dp-h1200dp")
public class EnterpriseTest extends AuthTestBase {

    @Test
    public void joinHubOpensCreateAndSearch() throws Exception {
        loginAs("103");
        UserActivity user = start(UserActivity.class, intent(UserActivity.class));
        click(user, R.id.enterpriseLayout);
        EnterpriseJoinActivity hub = next(user, EnterpriseJoinActivity.class);
        click(hub, R.id.createLayout);
        // next takes the hub's Intent off the queue, so the second click is checked against its
        // own start.
        next(hub, EnterpriseAuthActivity.class);
        click(hub, R.id.searchLayout);
        next(hub, EnterpriseSearchActivity.class);
    }

    @Test
    public void createsEnterpriseAfterChecksThenShowsItReadOnly() throws Exception {
        loginAs("103");
        EnterpriseJoinActivity hub = start(EnterpriseJoinActivity.class, intent(EnterpriseJoinActivity.class));
        click(hub, R.id.createLayout);
        final EnterpriseAuthActivity a = next(hub, EnterpriseAuthActivity.class);
        assertEquals(str(R.string.enterpriseAuthentication), text(a, R.id.titleTV));
        click(a, R.id.nextBtn);
        // With nothing filled in, the first check to fail is the licence photo.
        assertEquals(str(R.string.pleaseAddLicense), toast());
        takePhoto(a, a.mLicenseIV);
        // Each slot's delete icon appears only after its photo has been handled in the background,
        // hence the wait before the next slot.
        waitFor(() -> visible(a.delete1));
        takePhoto(a, a.mTaxIV);
        waitFor(() -> visible(a.delete2));
        takePhoto(a, a.mOrganizationIV);
        waitFor(() -> visible(a.delete3));
        click(a, R.id.nextBtn);
        assertEquals(str(R.string.pleaseInputYourEnterpriseName), toast());
        // Name, short name, contact and phone each go through EditActivity; the next press then
        // stops at the address, the first field still empty.
        edit(a, R.id.enterpriseNameLayout, "沙坪坝示例汽修");
        edit(a, R.id.enShortNameLayout, "沙坪坝汽修");
        edit(a, R.id.enterpriseContactPersonLayout, "王师傅");
        edit(a, R.id.enterprisePhoneLayout, "02360000003");
        click(a, R.id.nextBtn);
        assertEquals(str(R.string.pleaseInputYourEnterpriseAddress), toast());
        edit(a, R.id.enterpriseAddressLayout, "重庆市沙坪坝区三峡广场");
        click(a, R.id.nextBtn);
        assertEquals(str(R.string.pleaseChooseEnterpriseType), toast());
        click(a, R.id.enterpriseTypeLayout);
        EnterpriseTypeActivity type = next(a, EnterpriseTypeActivity.class);
        // takePhoto taps the type row and also answers the dialog and camera result that follow;
        // afterwards the type screen must be finishing.
        takePhoto(type, type.findViewById(R.id.comprehensiveLayout));
        assertTrue(type.isFinishing());
        // The chosen type reaches the form later; a tag on its icon marks its arrival.
        waitFor(() -> a.mEnterpriseTypeIV.getTag() != null);
        assertEquals(str(R.string.comprehensiveFix), text(a, R.id.enterpriseTypeTV));

        click(a, R.id.nextBtn);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        // A successful submit closes the hub too, and the info screen is started with a flag
        // naming this screen as the caller.
        assertTrue(hub.isFinishing());
        Intent info = shadowOf(a).getNextStartedActivity();
        assertTrue(info.getBooleanExtra("isFromEnterpriseAuthActivity", false));
        assertTrue(CacheManager.getInstance().isAdmin());

        // Started again without extras, the form loads the new enterprise read only: arrows are
        // INVISIBLE, keeping their space, and next opens the info screen.
        final EnterpriseAuthActivity readOnly = start(EnterpriseAuthActivity.class, intent(EnterpriseAuthActivity.class));
        waitFor(() -> "沙坪坝示例汽修".equals(text(readOnly, R.id.enterpriseNameTV)));
        assertEquals(View.INVISIBLE, readOnly.arrow_enterpriseName.getVisibility());
        click(readOnly, R.id.nextBtn);
        next(readOnly, EnterpriseAuthInfoActivity.class);
    }

    @Test
    public void addressAndCoordinatesComeFromTheMap() throws Exception {
        loginAs("103");
        // Sets the location the map screen will report.
        LocationManagerProxy.setTestLocation(29.5575, 106.5775, "重庆", "023", "重庆市渝中区解放碑步行街");
        EnterpriseAuthActivity a = start(EnterpriseAuthActivity.class, intent(EnterpriseAuthActivity.class));
        click(a, R.id.enterpriseAddressLayout);
        EditActivity edit = next(a, EditActivity.class);
        click(edit, R.id.mapTV);
        final GDMapActivity map = next(edit, GDMapActivity.class);
        View mapView = map.findViewById(R.id.mapView);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the map's centre make one tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        right(map);
        waitFor(map::isFinishing);
        String address = text(edit, R.id.editET);
        assertTrue(address.startsWith("重庆市"));
        right(edit);
        assertEquals(address, text(a, R.id.enterpriseAddressTV));
        // longitude is private, so it is read by reflection; a non-empty value shows coordinates
        // came back with the address.
        Field lon = EnterpriseAuthActivity.class.getDeclaredField("longitude");
        lon.setAccessible(true);
        assertNotEquals("", lon.get(a));
    }

    @Test
    public void ownEnterpriseIsShownAndEdited() throws Exception {
        loginAs("101");
        final EnterpriseAuthInfoActivity a = start(EnterpriseAuthInfoActivity.class, intent(EnterpriseAuthInfoActivity.class));
        waitFor(() -> "渝中示例汽修厂".equals(text(a, R.id.enterpriseNameTV)));
        assertEquals(str(R.string.enterpriseNum_) + "CQ201", text(a, R.id.enterpriseNumTV));
        assertEquals("800平米", text(a, R.id.areaMeasureTV));
        assertEquals("2010-03-01", text(a, R.id.dateTV));
        waitFor(() -> ("2" + str(R.string.person)).equals(text(a, R.id.techCountTV)) && visible(a.mMyLinkLayout));
        assertEquals(str(R.string.complete), text(a, R.id.titleRightBtn));

        takePhoto(a, a.findViewById(R.id.enterpriseHeadLayout));
        // The tag stops starting with "http" once the new local photo replaces the loaded logo
        // URL.
        waitFor(() -> !String.valueOf(a.mEnterpriseHeadIV.getTag()).startsWith("http"));
        edit(a, R.id.introduceLayout, "二十年老店");
        edit(a, R.id.areaMeasureLayout, "900");
        edit(a, R.id.workSpaceCountLayout, "15");
        // Shown with a unit suffix, while the server keeps the bare "15".
        assertEquals("15个", text(a, R.id.workSpaceCountTV));
        click(a, R.id.dateLayout);
        waitFor(() -> visible(a.mJDatePickerLayout));
        ((android.widget.DatePicker) a.findViewById(R.id.jDatePicker)).updateDate(2009, 10, 23);
        assertEquals("2009-11-23", text(a, R.id.dateTV));
        click(a, R.id.enFinanceLayout);
        // Only the started Intent is checked; the finance screen itself is not opened.
        assertEquals(RevenueMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        right(a);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        EnterpriseItemBean saved = ApiClient.getInstance().getEnterpriseInfo().getComInfo();
        assertEquals("二十年老店", saved.getIntro());
        assertEquals("900", saved.getPlaceArea());
        assertEquals("15", saved.getWorkers());
        assertTrue(saved.getLogo().startsWith("upload"));
        // A fresh screen reads everything back from the server, the picked date included.
        final EnterpriseAuthInfoActivity again = start(EnterpriseAuthInfoActivity.class, intent(EnterpriseAuthInfoActivity.class));
        waitFor(() -> "二十年老店".equals(text(again, R.id.introduceTV)));
        assertEquals("2009-11-23", text(again, R.id.dateTV));
    }

    @Test
    public void technicianAppliesToJoinAnotherEnterprise() throws Exception {
        loginAs("103");
        EnterpriseItemBean other = ApiClient.getInstance().getEnterpriseByNo("CQ202").getComInfo();
        final EnterpriseAuthInfoActivity a = start(EnterpriseAuthInfoActivity.class,
                intent(EnterpriseAuthInfoActivity.class).putExtra("enterpriseInfo", other));
        // Asserted without waiting, since the enterprise comes in the extra rather than from a
        // request.
        assertEquals("江北示例快修", text(a, R.id.enterpriseNameTV));
        assertFalse(visible(a.mEnFinanceLayout));
        assertEquals(str(R.string.joinEnterprise), text(a, R.id.titleRightBtn));
        right(a);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        // A second application gets the server's pending reply, which shows the screen's request
        // was recorded.
        assertEquals("已提交申请，请等待审核", ApiClient.getInstance().applyJoinEnterprise("202"));
    }

    @Test
    public void adminAppliesToJoinAnotherEnterprisesChain() throws Exception {
        loginAs("103");
        // Creating an enterprise through the API makes 103 an admin, so the title button offers
        // joining the chain instead of joining the enterprise.
        assertEquals("1", ApiClient.getInstance().submitEnterpriseAuth("沙坪坝示例汽修", "沙坪坝汽修", "王师傅", "02360000003",
                "重庆市沙坪坝区三峡广场", "2", "{}", "106.45", "29.55"));
        EnterpriseItemBean other = ApiClient.getInstance().getEnterpriseByNo("CQ201").getComInfo();
        final EnterpriseAuthInfoActivity a = start(EnterpriseAuthInfoActivity.class,
                intent(EnterpriseAuthInfoActivity.class).putExtra("enterpriseInfo", other));
        assertEquals(str(R.string.joinChain), text(a, R.id.titleRightBtn));
        right(a);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        // As above, a repeat request gets the pending reply, showing the screen's chain
        // application was recorded.
        assertEquals("已提交申请，请等待审核", ApiClient.getInstance().joinChain("201"));
    }
}
