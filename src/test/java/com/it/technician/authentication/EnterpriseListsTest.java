/*
 * Tests the enterprise list and picker screens reached from the info screen. Most tests log in
 * technician 101 through ownInfo, follow a row's Intent with next, and check what the picked
 * screen sends back. row builds a fresh row from the list adapter, so its state reflects the
 * adapter's data at that moment rather than what is drawn. check clicks a row's checkbox, and
 * confirm presses the latest alert's positive button.
 */
package com.it.technician.authentication;

import static com.it.technician.TestUtil.answered;
import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.bean.UserInfoItemBean;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shop pictures, main brands, main business, search, chains and technicians. */
@Config(qualifiers = "w360dp-h1200dp")
public class EnterpriseListsTest extends AuthTestBase {

    static EnterpriseAuthInfoActivity ownInfo() throws Exception {
        loginAs("101");
        final EnterpriseAuthInfoActivity a = start(EnterpriseAuthInfoActivity.class, intent(EnterpriseAuthInfoActivity.class));
        // The info screen loads in the background; the count "2" with the person unit and the
        // visible mMyLinkLayout mark that its requests have answered.
        waitFor(() -> ("2" + str(R.string.person)).equals(text(a, R.id.techCountTV)) && visible(a.mMyLinkLayout));
        return a;
    }

    static View row(ListView list, int position) {
        // With a null convertView each call builds a new row from the adapter's current data, so a
        // read after a change sees the new state.
        return list.getAdapter().getView(position, null, list);
    }

    static void check(ListView list, int position) throws Exception {
        click(row(list, position).findViewById(R.id.checkBox));
    }

    static void confirm() {
        // Skips click's sleep but drains the looper, so whatever the button's handler posted has
        // run before the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopPicturesAreAddedDeletedAndSaved() throws Exception {
        EnterpriseAuthInfoActivity info = ownInfo();
        click(info, R.id.shopPicLayout);
        final EnPicActivity a = next(info, EnPicActivity.class);
        assertEquals(2, a.picAdapter.getCount()); // the seeded picture and the add cell
        // Position 1 is the add cell, so tapping its picture opens the photo dialog; the upload
        // brings the count to 3.
        takePhoto(a, a.picAdapter.getView(1, null, a.mGradeView).findViewById(R.id.picIV));
        waitFor(() -> a.picAdapter.getCount() == 3);
        // Removing position 0, the seeded picture, leaves the new upload and the add cell.
        click(a.picAdapter.getView(0, null, a.mGradeView).findViewById(R.id.deleteIV));
        assertEquals(2, a.picAdapter.getCount());
        right(a);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        String imgs = ApiClient.getInstance().getEnterpriseInfo().getComInfo().getShowImgs();
        // Exactly one uploaded path is saved: there is no comma separator, and the seeded
        // picture's name is gone.
        assertTrue(imgs.startsWith("upload/") && !imgs.contains("shop201a") && !imgs.contains(","));
    }

    @Test
    public void otherEnterprisesPicturesAreOnlyPreviewed() throws Exception {
        loginAs("103");
        EnPicActivity a = start(EnPicActivity.class, intent(EnPicActivity.class)
                .putExtra("images", "upload/a.jpg,upload/b.jpg").putExtra("canEdit", false));
        // Two cells for the two images in the extra, with no add cell since canEdit is false.
        assertEquals(2, a.picAdapter.getCount());
        assertFalse(visible(a.findViewById(R.id.titleRightBtn)));
        click(a.picAdapter.getView(1, null, a.mGradeView).findViewById(R.id.picIV));
        assertTrue(visible(a.mPhotoPager));
        // The pager opens at the index of the tapped picture.
        assertEquals(1, a.mPhotoPager.getCurrentItem());
    }

    @Test
    public void mainBrandsAreChosenByLetterAtLeastOne() throws Exception {
        EnterpriseAuthInfoActivity info = ownInfo();
        click(info, R.id.mainBrandLayout);
        final EnterpriseAuth_mainBrandActivity b = next(info, EnterpriseAuth_mainBrandActivity.class);
        final ListView list = b.mListView;
        waitFor(() -> list.getAdapter().getCount() == 13); // letters A, B, D, F, R and eight brands
        assertTrue(((CheckBox) row(list, 7).findViewById(R.id.checkBox)).isChecked()); // 大众, one of the seeded 4,5
        long t = SystemClock.uptimeMillis();
        // Taking 5.5 of 27 parts of the height puts the touch in the middle of the sixth of 27
        // equal bands, which the assertion expects to select F.
        float y = b.mSidebar.getHeight() * 5.5f / 27; // "F"
        b.mSidebar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("F", b.mCenterLetterTV.getText().toString());

        // Rows 7 and 9 hold the two seeded brands; clicking both unchecks them, leaving none
        // chosen, so the save below is refused.
        check(list, 7);
        check(list, 9);
        right(b);
        assertEquals(str(R.string.pleaseAtLeastChooseOneMainBrand), toast());
        // Rows 3, 4, 5, 7 and 9 come back below as the ids 2, 3, 6, 4, 5.
        for (int i : new int[] {3, 4, 5, 7, 9}) check(list, i); // 宝马, 本田, 别克, 大众, 丰田
        check(list, 10); // 福特, a sixth
        assertEquals(str(R.string.atMostFive), toast());
        // The sixth pick is refused, so its box stays unchecked and the choice stays at five.
        assertFalse(((CheckBox) row(list, 10).findViewById(R.id.checkBox)).isChecked());
        right(b);
        assertTrue(b.isFinishing());
        assertEquals("2,3,6,4,5", info.mainBrands);
        assertTrue(visible(info.mChooseBrandLayout));
    }

    @Test
    public void brandsReloadedOnScreenChangeTheRowsOnlyWithTheNotify() throws Exception {
        EnterpriseAuthInfoActivity info = ownInfo();
        click(info, R.id.mainBrandLayout);
        final EnterpriseAuth_mainBrandActivity b = next(info, EnterpriseAuth_mainBrandActivity.class);
        final ListView list = b.mListView;
        waitFor(() -> list.getAdapter().getCount() == 13);
        // Reloading with null starts background work; once its result is applied, row 7 reads
        // unchecked.
        b.brandAdapter.loadBrands(null);
        answered();
        // the loader is done and its notify not yet run: the rows still read the shown brands
        assertTrue(((CheckBox) row(list, 7).findViewById(R.id.checkBox)).isChecked());
        // Row 7 changes only after the looper has run the posted notify, so the adapter must swap
        // its data in that posted step, or the check above would fail.
        waitFor(() -> !((CheckBox) row(list, 7).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void mainBusinessIsChosenAtMostFive() throws Exception {
        EnterpriseAuthInfoActivity info = ownInfo();
        click(info, R.id.mainBusinessLayout);
        EnterpriseAuth_mainBusinessActivity b = next(info, EnterpriseAuth_mainBusinessActivity.class);
        ListView list = b.mListView;
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkBox)).isChecked()); // 综合, 保养 are the current ones
        // Two are already chosen, so rows 1, 2 and 4 reach the limit of five and row 5 is refused.
        check(list, 1);
        check(list, 2);
        check(list, 4);
        check(list, 5);
        assertEquals(str(R.string.atMostFive), toast());
        assertFalse(((CheckBox) row(list, 5).findViewById(R.id.checkBox)).isChecked());
        right(b);
        assertTrue(b.isFinishing());
        // The five chosen names come back joined with a comma and a space.
        assertEquals("综合, 改装, 快修, 保养, 钣喷", text(info, R.id.chooseBusinessTV));
    }

    @Test
    public void searchesEnterpriseByNumber() throws Exception {
        loginAs("103");
        EnterpriseSearchActivity s = start(EnterpriseSearchActivity.class, intent(EnterpriseSearchActivity.class));
        click(s, R.id.ensureTV);
        // An empty search box is caught on the screen itself with a toast.
        assertEquals(str(R.string.pleaseInputEnterpriseCode), toast());
        ((EditText) s.findViewById(R.id.searchET)).setText("CQ999");
        click(s, R.id.ensureTV);
        // An unknown number is answered with a toast once the worker has posted the server's
        // reply.
        waitFor(() -> "没有找到该企业".equals(toast()));
        ((EditText) s.findViewById(R.id.searchET)).setText("CQ202");
        click(s, R.id.ensureTV);
        final ListView list = s.mListView;
        waitFor(() -> list.getAdapter().getCount() == 1);
        View result = row(list, 0);
        assertEquals("江北示例快修", ((TextView) result.findViewById(R.id.nameTV)).getText().toString());
        // Tapping the row's content layout opens the info screen for the found enterprise.
        click(result.findViewById(R.id.contentLayout));
        EnterpriseAuthInfoActivity info = next(s, EnterpriseAuthInfoActivity.class);
        assertEquals("江北示例快修", text(info, R.id.enterpriseNameTV));
    }

    @Test
    public void chainsAndTechniciansOpenFromInfoAndATechnicianIsRelieved() throws Exception {
        EnterpriseAuthInfoActivity info = ownInfo();
        click(info, R.id.makeLinkLayout);
        EnterpriseChainListActivity chains = next(info, EnterpriseChainListActivity.class);
        assertEquals(1, chains.mListView.getAdapter().getCount());
        right(chains);
        // The chain list's right button opens the enterprise search.
        next(chains, EnterpriseSearchActivity.class);

        click(info, R.id.techListLayout1);
        final EnterpriseTechListActivity techs = next(info, EnterpriseTechListActivity.class);
        ListAdapter adapter = techs.mListView.getAdapter();
        assertEquals(2, adapter.getCount());
        // The list order is not assumed; self is the index of technician 101's own row.
        int self = "101".equals(((UserInfoItemBean) adapter.getItem(0)).getUserId()) ? 0 : 1;
        click(row(techs.mListView, self).findViewById(R.id.layout));
        // Tapping one's own row starts nothing.
        assertNull(shadowOf(techs).getNextStartedActivity());
        click(row(techs.mListView, 1 - self).findViewById(R.id.layout));
        final EnterpriseTechDetailActivity detail = next(techs, EnterpriseTechDetailActivity.class);
        assertEquals("李师傅", text(detail, R.id.technicianNameTV));
        // Relieving asks for confirmation first; confirm presses the positive button.
        click(detail, R.id.relieveRelationBtn);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals(str(R.string.hasRelieve), toast());
        waitFor(() -> techs.mListView.getAdapter().getCount() == 1); // RelieveSuccessEvent reloads the list
    }

    @Test
    public void adminRoleIsTransferred() throws Exception {
        loginAs("101");
        // Only technician 102 is passed in, so the list screen starts with the single row from the
        // extra.
        ArrayList<UserInfoItemBean> list = new ArrayList<>();
        for (UserInfoItemBean u : ApiClient.getInstance().getTechList("201").getTechList()) {
            if ("102".equals(u.getUserId())) {
                list.add(u);
            }
        }
        EnterpriseTechListActivity techs = start(EnterpriseTechListActivity.class,
                intent(EnterpriseTechListActivity.class).putExtra("techList", list));
        click(row(techs.mListView, 0).findViewById(R.id.layout));
        final EnterpriseTechDetailActivity detail = next(techs, EnterpriseTechDetailActivity.class);
        click(detail, R.id.changeManagerBtn);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals(str(R.string.transferSuccess), toast());
        assertTrue(techs.isFinishing()); // TransferSuccessEvent
        // After the transfer, 101 is no longer admin, so a second transfer is refused with the
        // server's message.
        assertEquals("您不是企业管理员", ApiClient.getInstance().transferManager("102"));
    }
}
