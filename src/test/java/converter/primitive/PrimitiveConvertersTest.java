package converter.primitive;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrimitiveConvertersTest {
    @Test
    public void bodiesBecomePrimitives() throws Exception {
        assertEquals(Integer.valueOf(42), IntegerConverter.INSTANCE.convert(ResponseBody.create(null, "42")));
        assertEquals("text", StringResponseConverter.INSTANCE.convert(ResponseBody.create(null, "text")));
    }
}
