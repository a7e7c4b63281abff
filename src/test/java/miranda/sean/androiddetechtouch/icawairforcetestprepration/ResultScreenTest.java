/*
 * Checks ResultScreen. It shows the name, percentage and grade from Global in separate views, and
 * calculateGrade changes at its boundaries. With storage permission, the Save button writes one
 * JPEG under "Army Result" on external storage and shows a dialog; its positive button opens the
 * image as a content URI from the app's own provider. Without permission, Save shows a dialog
 * asking for it.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /**
     * Global is set before building because the screen reads it while being created.
     */
    private ResultScreen open(int correctAnswers) {
        Global.studentName = "Ali Raza";
        Global.correctAns = correctAnswers;
        return Robolectric.buildActivity(ResultScreen.class).setup().get();
    }

    @Test
    public void showsNamePercentageAndGradeEachInItsOwnView() {
        // 7 correct gives "70%", graded B.
        ResultScreen result = open(7);

        assertEquals("Ali Raza", Screens.text(result, R.id.certificate_std_name));
        assertEquals("70%", Screens.text(result, R.id.txtSc));
        assertEquals("B", Screens.text(result, R.id.txtGr));
    }

    @Test
    public void gradeChangesAtEachBoundary() {
        // The count passed here doesn't matter; the loop sets Global.percentage directly and calls
        // calculateGrade on this instance.
        ResultScreen result = open(10);
        // Each pair straddles a boundary, e.g. 80 gives A and 79 gives B, down to 50 giving D and
        // 49 giving F.
        int[] percentages = {100, 80, 79, 70, 69, 60, 59, 50, 49, 0};
        String[] grades = new String[percentages.length];
        for (int i = 0; i < percentages.length; i++) {
            Global.percentage = percentages[i];
            result.calculateGrade();
            grades[i] = Global.grade;
        }

        assertArrayEquals(new String[]{"A", "A", "B", "B", "C", "C", "D", "D", "F", "F"}, grades);
    }

    @Test
    public void fabWithPermissionSavesTheResultImageAndOpensItInAViewer() throws Exception {
        // Granted before the screen opens, so the Save click finds the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResultScreen result = open(9);
        assertEquals("Save", Screens.text(result, R.id.fab));
        result.findViewById(R.id.fab).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Image Saved", title(dialog));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Army Result").listFiles();
        // Exactly one file, so a single click saves a single image.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] image = Files.readAllBytes(saved[0].toPath());
        // FF D8 is the JPEG start-of-image marker, so the file holds JPEG data and not just a .jpg
        // name.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(image, 2));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog button posted to the main looper, which starts the viewer.
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content", viewer.getData().getScheme());
        // The authority is the package name plus ".provider", so the viewer gets a content URI
        // rather than a file path.
        assertEquals(result.getPackageName() + ".provider", viewer.getData().getAuthority());
        assertEquals("image/*", viewer.getType());
    }

    @Test
    public void fabWithoutPermissionAsksForIt() {
        ResultScreen result = open(9);
        // No permission is granted in this test, so Save takes the asking path.
        result.findViewById(R.id.fab).performClick();

        assertEquals("Permission need to be granted", title((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    private static String title(AlertDialog dialog) {
        // The title view's id comes from AppCompat's alert layout.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
