/*
 * Loads a text file bundled in the app's assets into one string, reading it line by line through
 * the context's AssetManager.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    /**
     * 读取assets文本
     *
     * @param fileName
     * @return
     */
    public String readAsset(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        BufferedReader br;
        try {
            AssetManager assetManager = context.getAssets();
            br = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            // readLine strips line breaks and none are added back, so a file with lines "a" and
            // "b" comes back as "ab".
            while ((line = br.readLine()) != null){
                text.append(line);
            }
        } catch (IOException e) {
            // An open or read failure is only printed; the text gathered before it, possibly
            // empty, is still returned.
            e.printStackTrace();
        }
        return text.toString();
    }
}
