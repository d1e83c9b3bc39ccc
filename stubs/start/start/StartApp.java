// Stand-in for the device: boots the app in Robolectric as a launcher would, against the backend
// stand-in, and shows what the user would see. Run by the README's start command; not a test.
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belberel.specialline.app.SunsType;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(8399);
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CAMERA");
            if (Boolean.getBoolean("start.returning")) {
                // A device that has opened the app before keeps the guide's first-open mark.
                SPUtils.getInstance().put(SunsType.FIRST_OPEN_APP.name(), "1");
            }
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = launch(launch);
            // Follow the screens the app opens, as the system would, for a few seconds of real time.
            long end = System.currentTimeMillis() + Long.getLong("start.seconds", 8) * 1000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next != null) {
                    // Unlike on a device, each new screen is built and resumed by Robolectric
                    // while the one before it stays resumed rather than being paused or stopped,
                    // and a screen the app starts is only opened when this loop polls for it.
                    current = launch(next);
                } else {
                    Thread.sleep(50);
                }
            }
            ShadowLooper.idleMainLooper();
            System.out.println("Screen: " + current.getClass().getName());
            List<String> texts = new ArrayList<>();
            collectTexts(current.getWindow().getDecorView(), texts);
            System.out.println("Texts: " + texts);
            View root = current.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/start.png");
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            System.out.println("Picture: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
