/*
 * Exercises the personal authentication screen end to end: submitting both identity card photos
 * with a real name, recovering when a picked file cannot be decoded, the read-only state of an
 * approved user, cropping and uploading the head photo, and deleting, adding and editing
 * certificates. Each test logs in first, so the cached authentication state and certificate list
 * come from that user. Results are checked through toasts, view state, the shared CacheManager and
 * ApiClient. Waits are used wherever work finishes after the click, such as uploads and list
 * reloads.
 */
package com.it.technician.authentication;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.it.technician.R;
import com.it.technician.TestUtil;
import com.it.technician.api.ApiClient;
import com.it.technician.authentication.adapter.PerAuthAdapter;
import com.it.technician.login.CityListActivity;
import com.it.technician.utils.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

/** Personal authentication, head photo, certificate list, add/edit certificate. */
@Config(qualifiers = "w360dp-h1200dp")
public class PerAuthTest extends AuthTestBase {

    /**
     * Counts only children whose tag is a certificate item holder, so any other views the list
     * holds are skipped. Only rows laid out on screen are seen, which is why the class fixes a
     * tall screen size.
     */
    static List<View> certRows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof PerAuthAdapter.ViewHolder_item) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Reads the certificate name label of one row built by PerAuthAdapter.
     */
    static String certName(View row) {
        return ((TextView) row.findViewById(R.id.certificateNameTV)).getText().toString();
    }

    @Test
    public void submitsIdCardPhotosAndRealName() throws Exception {
        // User 103 can still submit; the approved-state test uses 101 instead.
        loginAs("103");
        final PerAuthActivity a = start(PerAuthActivity.class, intent(PerAuthActivity.class));
        // A submit with no photos is refused with the front-side prompt. The checks therefore go
        // front photo, back photo, then name and area, and each prompt appears only after the
        // previous one is met.
        right(a);
        assertEquals(str(R.string.pleaseAddIdentityCardPositive), toast());
        takePhoto(a, a.identityImages[0]);
        // The delete icon appears only once the photo is loaded into the slot, so it marks the end
        // of the asynchronous load.
        waitFor(() -> visible(a.deleteIcons[0]));
        right(a);
        assertEquals(str(R.string.pleaseAddIdentityCardNegative), toast());
        takePhoto(a, a.identityImages[1]);
        waitFor(() -> visible(a.deleteIcons[1]));
        edit(a, R.id.realNameLayout, "王小明");
        assertEquals("王小明", text(a, R.id.realNameTV));
        click(a, R.id.areaLayout);
        // Only checks that the area row opens the city list; the submit below succeeds without a
        // city being picked.
        next(a, CityListActivity.class);

        right(a);
        // Submitting finishes the screen on success, so the cache checks below must wait for it.
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        assertEquals("王小明", CacheManager.getInstance().getRealName());
        assertEquals("1", CacheManager.getInstance().getPerAuthState());
        // The stored identity image value lists both uploads separated by a comma, so splitting it
        // gives exactly 2.
        assertEquals(2, CacheManager.getInstance().getPerAuthIdentityImg().split(",").length);
    }

    @Test
    public void slotsStayUsableAfterAPickedFileThatIsNoPicture() throws Exception {
        loginAs("103");
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: such data decodes to nothing
        final PerAuthActivity a = start(PerAuthActivity.class, intent(PerAuthActivity.class));
        // A text file with a picture extension, so only decoding can tell it is no image.
        File notAPicture = new File(a.getFilesDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        click(a.identityImages[0]);
        TestUtil.enableClicks();
        // The second option of the photo dialog starts the gallery pick, and request code 546
        // routes its result back to the identity slot.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout2));
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(546, gallery.requestCode);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPicture)));
        // Both slots must become clickable again after the failed decode; otherwise a bad pick
        // would lock the screen.
        waitFor(() -> a.identityImages[0].isClickable() && a.identityImages[1].isClickable());
        // No tag means no image was stored for the slot, so submitting would still ask for the
        // front photo.
        assertNull(a.identityImages[0].getTag());
        assertFalse(visible(a.deleteIcons[0]));
    }

    @Test
    public void approvedStateIsReadOnly() throws Exception {
        // User 101 is already approved, so the screen opens with nothing editable.
        loginAs("101");
        PerAuthActivity a = start(PerAuthActivity.class, intent(PerAuthActivity.class));
        assertFalse(a.findViewById(R.id.titleRightBtn).isEnabled());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.arrow_realName).getVisibility());
        // The back photo is loaded from the server (tag set), but its delete icon stays hidden so
        // it cannot be removed.
        assertNotNull(a.identityImages[1].getTag());
        assertFalse(visible(a.deleteIcons[1]));
        click(a, R.id.realNameLayout);
        // Tapping the name row starts nothing while approved.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void headPhotoIsCroppedAndUploaded() throws Exception {
        loginAs("103");
        PerAuthActivity a = start(PerAuthActivity.class, intent(PerAuthActivity.class));
        takePhoto(a, a.findViewById(R.id.chooseHeadLayout));
        // After the head photo is taken, a crop request with code 819 is started; the cropped
        // bitmap comes back in the "data" extra.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(819, crop.requestCode);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        waitFor(() -> str(R.string.upLoadSuccess).equals(toast()));
        // A non-empty head URL in the cache shows the upload result was stored.
        assertTrue(CacheManager.getInstance().getHeadUrl().length() > 0);
    }

    @Test
    public void swipedCertificateIsDeleted() throws Exception {
        loginAs("101");
        PerAuthActivity a = start(PerAuthActivity.class, intent(PerAuthActivity.class));
        final ListView list = a.findViewById(R.id.pListView);
        // User 101 has exactly one certificate; rows appear only after the list loads.
        waitFor(() -> certRows(list).size() == 1);
        View row = certRows(list).get(0);
        assertEquals("汽车维修技师证", certName(row));
        View delete = row.findViewById(R.id.deleteCertificateTV);
        // The delete button stays hidden until the row is swiped open.
        assertFalse(delete.isShown());

        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + 12; // on the name line; the picture strip opens the certificate
        // A left swipe from x=300 to x=20 over 100 ms, all at the same y, reveals the delete
        // button.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, y, 0));
        waitFor(delete::isShown);
        click(delete);
        waitFor(() -> str(R.string.hasDelete).equals(toast()));
        waitFor(() -> certRows(list).isEmpty());
        // Once the user's last certificate is gone, the API returns null rather than an empty
        // list.
        assertNull(ApiClient.getInstance().getCertList("101"));
    }

    @Test
    public void addsCertificateWithNameAndPhoto() throws Exception {
        loginAs("103");
        PerAuthActivity p = start(PerAuthActivity.class, intent(PerAuthActivity.class));
        click(p, R.id.addCertificateTV);
        // The add screen is checked in order: name first, then photo, then a successful submit.
        final AddCertificateActivity a = next(p, AddCertificateActivity.class);
        right(a);
        assertEquals(str(R.string.pleaseInputCertificateName), toast());
        ((EditText) a.findViewById(R.id.certNameET)).setText("高级维修工证");
        right(a);
        assertEquals(str(R.string.pleaseAddCertificatePic), toast());
        // The first child of imagesLayout is the first picture slot; delete1 shows once it holds a
        // photo.
        takePhoto(a, ((ViewGroup) a.findViewById(R.id.imagesLayout)).getChildAt(0));
        waitFor(() -> visible(a.delete1));

        right(a);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        final ListView list = p.findViewById(R.id.pListView);
        waitFor(() -> certRows(list).size() == 1); // AddPerCerEvent reloads the list
        assertEquals("高级维修工证", certName(certRows(list).get(0)));
    }

    @Test
    public void approvedCertificateIsReadOnlyOthersAreUpdated() throws Exception {
        loginAs("101");
        // Adds a second, not yet approved certificate for 101 before the screen opens, so the list
        // shows 2 rows: the approved one first, the new one second.
        assertEquals("1", ApiClient.getInstance().addCertificate("电工证", "upload/cert2.jpg"));
        PerAuthActivity p = start(PerAuthActivity.class, intent(PerAuthActivity.class));
        final ListView list = p.findViewById(R.id.pListView);
        waitFor(() -> certRows(list).size() == 2);

        // Tapping the picture strip of the approved row opens the editor with no submit button and
        // a locked name.
        click(certRows(list).get(0).findViewById(R.id.certificateIVLayout));
        AddCertificateActivity approved = next(p, AddCertificateActivity.class);
        assertFalse(visible(approved.findViewById(R.id.titleRightBtn)));
        assertFalse(approved.findViewById(R.id.certNameET).isEnabled());

        click(certRows(list).get(1).findViewById(R.id.certificateIVLayout));
        final AddCertificateActivity e = next(p, AddCertificateActivity.class);
        assertEquals("电工证", text(e, R.id.certNameET));
        // The editor for an existing certificate preloads its photo into the first slot, so it can
        // be saved without picking a new one.
        assertNotNull(((ViewGroup) e.findViewById(R.id.imagesLayout)).getChildAt(0).getTag());
        ((EditText) e.findViewById(R.id.certNameET)).setText("高压电工证");
        right(e);
        waitFor(e::isFinishing);
        // Saving reloads the list, and row 1 shows the new name while row 0 is unchanged.
        waitFor(() -> "高压电工证".equals(certName(certRows(list).get(1))));
    }
}
