/*
 * Builds an APK with aapt and checks that each R constant appears with its id in the resource dump
 * and that the C2D_MESSAGE permission is listed.
 */
package com.brarelio.lycoris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
    private static String aapt(String args) throws Exception {
        // Splitting on single spaces means no argument may contain a space.
        Process process = new ProcessBuilder(("aapt " + args).split(" ")).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        // Stderr is merged, so a nonzero exit reports aapt's full output.
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    @Test
    public void packsEveryIdOfRAndThePermission() throws Exception {
        aapt("package -f -M src/main/AndroidManifest.xml -S src/main/res"
                + " -I /usr/share/android-framework-res/framework-res.apk -F target/lycoris.apk");
        String table = aapt("dump resources target/lycoris.apk");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // A field x of value 0x7f010000 in R.string gives "0x7f010000
                // com.brarelio.lycoris:string/x:".
                String entry = String.format("0x%08x com.brarelio.lycoris:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, table.contains(entry));
            }
        }
        assertTrue(aapt("dump permissions target/lycoris.apk")
                .contains("permission: " + Manifest.permission.C2D_MESSAGE + "\n"));
    }
}
