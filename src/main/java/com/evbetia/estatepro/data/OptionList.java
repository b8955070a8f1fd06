/*
 * Loads option code/text pairs from an encoded payload into a list whose first row is a
 * placeholder. load decodes res with PayloadEncoder and fills items. getTexts and getCode then
 * read items by the same index, so text i and code i belong together.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.util.PayloadEncoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OptionList {

    private String json = "";
    private final ArrayList<StringHolder> items = new ArrayList<>();

    public final ArrayList<String> getTexts() {
        ArrayList<String> result = new ArrayList<>();
        for (StringHolder sh : items) {
            result.add(sh.getKeyword());
        }
        return result;
    }

    /**
     * Index 0 gives "" for the placeholder row; an index past the end throws
     * IndexOutOfBoundsException.
     */
    public final String getCode(int idx) {
        return items.get(idx).getAddress();
    }

    /**
     * Row 0 is initName with an empty code and is added before parsing. If parsing fails later,
     * that row and any rows already read stay in items, and the exception propagates.
     */
    public final void load(String res, String initName) {
        try {
            this.json = PayloadEncoder.decode(res);
            items.clear();
            StringHolder sh2 = new StringHolder();
            sh2.setKeyword(initName);
            sh2.setAddress("");
            items.add(sh2);
            JSONArray ja = new JSONArray(this.json);
            int len = ja.length();
            for (int i = 0; i < len; i++) {
                JSONObject item = ja.getJSONObject(i);
                String code = item.getString("OptionCode");
                String text = item.getString("OptionString");
                StringHolder sh = new StringHolder();
                sh.setAddress(code);
                sh.setKeyword(text);
                items.add(sh);
            }
        } catch (Throwable thrown) {
            // Nothing is wrapped, so callers see the original exception type, such as
            // JSONException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
