/*
 * Logs the current app user into the JMessage IM client, registers the account when login returns
 * 801003, and then syncs the user's avatar. login reads the id, user name and image path from
 * App.getUserCdzInfo. Status 0 leads to uploadAvatar and 801003 leads to register, and register
 * calls login again on 0 or 899001. The boolean flag only decides whether failure toasts are
 * shown, and every result code is logged under logTag.
 */
package com.umeng.pro;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.utils.ImageUtils;

import com.huawei.secure.android.common.util.LogsUtil;

import java.io.File;

import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class JMessageHelper {
  private static String logTag = "JMessageUtil";

  public static void logout() {
    JMessageClient.logout();
  }

  /**
   * 极光IM 登录
   */
  public static void login(final boolean isLoadingDialogVisiable) {
    // The user info is read once here, and the three final values are captured by the callback
    // below.
    final String uid = App.getUserCdzInfo().getId();
    final String username = App.getUserCdzInfo().getUserName();
    final String avatar = App.getUserCdzInfo().getImgPath();
    JMessageClient.login(uid, "<jmessage-password>", new BasicCallback() {
      @Override
      public void gotResult(int status, String msg) {
        if (status == 0) {
          uploadAvatar(avatar);
        } else if (status == 801003) {
          register(uid, username, avatar, isLoadingDialogVisiable);
        } else {
          // Only 871102, 871103 and 871104 show a toast, and only when the flag is true. Any other
          // code is only logged.
          switch (status) {
            case 871102:
              if (isLoadingDialogVisiable) {
                ToastUtil.showShort(App.getAppContext(), "请检查网络");
              }
              break;
            default:
              switch (status) {
                case 871103:
                case 871104:
                  if (isLoadingDialogVisiable) {
                    ToastUtil.showShort(App.getAppContext(), "服务器内部错误");
                  }
                  break;
              }
          }
        }
        String resultStr = "LOGIN_RESULT_CODE:" + status + ",MSG:" + msg;
        Log.i(logTag, resultStr);
      }
    });
  }

  /**
   * Downloads the avatar image to a local file and passes that file to
   * JMessageClient.updateUserAvatar. An empty avatar path, a null path or a missing file stops
   * without uploading.
   */
  public static void uploadAvatar(final String avatar) {
    if (TextUtils.isEmpty(avatar)) {
      return;
    }
    ImageUtils.downloadImage(avatar, new ImageUtils.SavePathCallback() {
      @Override public void onPathSaved(String localPath) {
        // A failed download reports a null path.
        if (localPath == null) return;
        File file = new File(localPath);
        if (!file.exists()) return;
        JMessageClient.updateUserAvatar(file, new BasicCallback() {
          @Override public void gotResult(int i, String s) {
            if (i == 0) {
              LogsUtil.d("","");
            }
          }
        });
      }
    });
  }

  /**
   * 用于注册指定用户名,密码及昵称的用户
   */
  public static void register(String username, String name, final String avatar,
      final boolean isRefish) {
    // login passes the uid as the username parameter, so it becomes the account name, and the user
    // name becomes the nickname.
    RegisterOptionalUserInfo options = new RegisterOptionalUserInfo();
    options.setNickname(name);
    JMessageClient.register(username, "<jmessage-password>", options, new BasicCallback() {
      @Override
      public void gotResult(int status, String msg) {
        // Both 0 and 899001 call login again with the same flag, so a successful register leads
        // back to login and, on status 0, to the avatar upload.
        if (status == 0) {
          login(isRefish);
        } else if (status == 899001) {
          login(isRefish);
        } else {
          switch (status) {
            case 871102:
              if (isRefish) {
                ToastUtil.showShort(App.getAppContext(), "请检查网络");
              }
              break;
            default:
              switch (status) {
                case 871103:
                case 871104:
                  if (isRefish) {
                    ToastUtil.showShort(App.getAppContext(), "服务器内部错误");
                  }
                  break;
              }
          }
        }
        String resultStr = "REGISTER_RESULT_CODE:" + status + ",MSG:" + msg;
        Log.i(logTag, resultStr);
      }
    });
  }
}
