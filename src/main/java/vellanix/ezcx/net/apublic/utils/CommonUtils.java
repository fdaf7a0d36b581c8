/*
 * Static helpers for input checks, number parsing and formatting, stream reading, phone masking
 * and a call confirmation dialog. The parsing and formatting helpers fall back to 0 or "0.00"
 * instead of throwing, so callers always get a value for blank or malformed text. The alias
 * methods at the end forward to the blank check and the two-decimal formatters.
 */
package vellanix.ezcx.net.apublic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vellanix.ezcx.net.apublic.R;

/**
 *  常用字符串工具类
 */

public class CommonUtils {


    //验证邮箱
    public static boolean isEmail(String email) {
        Pattern p;
        Matcher m;
        String regStr = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        p = Pattern.compile(regStr);
        // Null is rejected before matching because Pattern.matcher throws on a null input.
        if (email == null || email.trim().length() == 0) {
            return false;
        }
        m = p.matcher(email);

        return m.matches();
    }

    /**
     *              输入框交互校验工具
     * 为空或仅含空白时为true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static String formatOneDecimal(double amount) {
        // DecimalFormat rounds with its default HALF_EVEN mode, so 2.25 becomes "2.2" and 2.75
        // becomes "2.8".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(amount);
    }

    public static String readStreamToString(InputStream fis) {

        // Reads with the platform default charset and appends a newline after every line, so the
        // result ends with one even if the input did not; on an IOException the lines read so far
        // are returned.
        BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
        StringBuilder sb = new StringBuilder();
        try{
            String html;
            while((html = reader.readLine()) != null) {
                sb.append(html+"\n");
            }
        }catch(IOException e){
            e.printStackTrace();
        }finally {
            try {
                // The caller's stream is closed here whether or not reading failed, so it cannot
                // be reused after this call.
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static String formatTwoDecimal(double amount) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(amount);
    }

    public static String formatTwoDecimalString(String amount) {
        if (isBlank(amount)) {
            return "0.00";
        } else {
            try {
                // Text that Double.valueOf rejects, such as "12a", lands in the catch and yields
                // "0.00"; "12.5" gives "12.50".
                return formatTwoDecimal(Double.valueOf(amount));
            } catch (Exception e) {
                return "0.00";
            }
        }
    }

    public static String formatAmount(double amount) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(amount);
    }

    public static double parseDouble(String str) {
        try {
            if (isBlank(str)) {
                // Blank and unparsable input both give 0, so a result of 0 does not tell them
                // apart from a real zero.
                return 0;
            } else {
                return Double.valueOf(str);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String str) {
        try {
            if (isBlank(str)) {
                return 0;
            } else {
                // Integer.valueOf rejects decimals and values beyond int range, so "3.5" or
                // "9999999999" both return 0.
                return Integer.valueOf(str);
            }
        } catch (Exception e) {
            return 0;
        }
    }

   /**
    *              电话拨打工具, Call 权限未申请成功不能使用
    */
   public static void showCallConfirmDialog(final Context context, final String phoneNumber) {
       StringBuffer prompt = new StringBuffer();
       prompt.append("正在准备拨打电话");
       new AlertDialog.Builder(
               context).setMessage(prompt.toString())
               .setPositiveButton(context.getString(R.string.ensure),
                       new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int whichButton) {
                               dialog.dismiss();
                               // The number goes into the tel: URI exactly as given.
                               Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                               // The permission is checked only after the user confirms; without
                               // CALL_PHONE the dialog closes and nothing is dialled.
                               if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                   return;
                               }
                               context.startActivity(intent);
                           }
                       })
               .setNegativeButton(context.getString(R.string.cancel), null).create()
               .show();
   }

  public static String maskPhoneNumber(String phone){
      StringBuffer sb = new StringBuffer();
      // Needs at least 11 characters: it keeps the first three and characters 7 to 10 and puts
      // four asterisks in place of characters 3 to 6, so "12345678901" becomes "123****8901";
      // characters past the eleventh are dropped and shorter input gives an empty string.
      if(phone.length() > 10)
         return sb.append(phone.substring(0,3)).append(phone.substring(3,7).replace(phone.substring(3,7),"****")).append(phone.substring(7,11)).toString();
     return "";
  }

    /** Same as isBlank; the name some callers use. */
    public static boolean isEmpty(String str) {
        return isBlank(str);
    }

    /** Same as formatTwoDecimalString; the name some callers use. */
    public static String formatPrice(String amount) {
        return formatTwoDecimalString(amount);
    }

    /** Same as formatTwoDecimal; the name some callers use. */
    public static String formatDouble(double amount) {
        return formatTwoDecimal(amount);
    }
}
