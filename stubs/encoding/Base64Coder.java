// Stands in for a Base64 encoder: hands on to android.util.Base64 (URL-safe, no padding or wrap).
package encoding;

import android.util.Base64;

public class Base64Coder {
    public static final Base64Coder instance = new Base64Coder();

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
