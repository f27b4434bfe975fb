// The start command (README): the host's part of running the app here. Starts the stand-in server, runs
// the app under Robolectric from the launcher activity that the manifest names, goes through the
// onboarding it opens, signs in through the sign-in stand-in and shows what each screen it reaches holds:
// the visible texts, printed, and a screenshot under target/screens where Robolectric's native graphics
// run on this machine. Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package standin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.AppFlow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private int screens;

    /** Robolectric's runner, with native graphics where its native runtime exists for this machine. */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(withGraphicsMode(testClass));
        }

        private static Class<?> withGraphicsMode(Class<?> testClass) {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT);
            String dir = "native/" + (os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux") + "/"
                    + (arch.equals("amd64") || arch.equals("x86_64") ? "x86_64" : arch.equals("arm64") ? "aarch64" : arch) + "/";
            // Unlike the plain RobolectricTestRunner, this sets robolectric.graphicsMode to NATIVE
            // for the whole JVM before the superclass constructor runs, but only when no value was
            // given and a native runtime folder for this OS and CPU is on the class path, so an
            // explicit -Drobolectric.graphicsMode always wins. For example, Linux on amd64 looks
            // for native/linux/x86_64/, and an OS that is neither mac nor windows is looked up as
            // linux.
            if (System.getProperty("robolectric.graphicsMode") == null && Runner.class.getClassLoader().getResource(dir) != null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return testClass;
        }
    }

    @After
    public void stop() {
        AppFlow.stop();
    }

    @Test
    public void start() {
        Activity login = AppFlow.launch();
        AppFlow.waitFor(() -> login.findViewById(R.id.login_button) != null);
        show(login);

        Intent next = shadowOf(login).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(".OnboardingActivity")) {
            FragmentActivity onboarding = AppFlow.nextActivity(login);
            while (!onboarding.isFinishing()) {
                Fragment page = top(onboarding);
                show(onboarding);
                page.requireView().findViewById(R.id.next_button).performClick();
                AppFlow.waitFor(() -> onboarding.isFinishing() || top(onboarding) != page);
            }
        }

        AppFlow.onScreen = this::show;
        AppFlow.signIn(login);
        Activity main = AppFlow.afterSignIn(login);
        long settled = System.currentTimeMillis() + 3000;
        AppFlow.waitFor(() -> System.currentTimeMillis() > settled);
        show(main);
        AppFlow.onScreen = null;
    }

    private static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Prints the texts the screen shows and, with native graphics, saves a screenshot of it. */
    private void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        String name = String.format(Locale.ROOT, "%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== " + name);
        printTexts(root);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("   (no screenshot: Robolectric's native graphics do not run here)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
