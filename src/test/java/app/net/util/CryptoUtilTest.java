package app.net.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoUtilTest {

    /** A key longer than one cipher block comes back whole; empty stays empty; aliases do not mix. */
    @Test
    public void decryptGivesBackWhatEncryptTookUnderTheSameAliasOnly() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            key.append("MIIBIjANBg");
        }
        CryptoUtil crypto = CryptoUtil.instance;
        String sealed = crypto.encrypt(key.toString(), "h_k_p");

        assertNotEquals(key.toString(), sealed);
        assertEquals(key.toString(), crypto.decrypt(sealed, "h_k_p"));
        assertEquals("", crypto.encrypt("", "h_k"));
        assertEquals("", crypto.decrypt("", "h_k"));
        try {
            crypto.decrypt(sealed, "h_k");
            fail("a text sealed under h_k_p must not open under h_k");
        } catch (IllegalStateException expected) {
            // the GCM tag does not match under another key
        }
    }
}
