package cn.seldenor.lianyouclient.timecar.view;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.seldenor.lianyouclient.R;
import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;
import vellanix.ezcx.net.apublic.ui.TackPictureActivity;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * Bottom popup of a photo slot: shows the slot's current photo (a local file or an uploaded
 * address) and lets the user take a new one or pick one from the gallery. The host activity gets
 * the results: request 1 for the camera (TackPictureActivity, file in the cache dir under the
 * photo name) and request 2 for the gallery.
 */
public class PhotoPopup extends BuilderPopupWindow implements View.OnClickListener {

    private final PermissionActivity hostActivity;
    private String photoName = "temp.jpg";
    private String photoPath;

    public PhotoPopup(PermissionActivity activity) {
        super(activity);
        this.hostActivity = activity;
    }

    public void setParentView(View parentView) {
        parent(parentView);
    }

    public void setLayoutRes(int layoutRes) {
        layoutResource(layoutRes);
    }

    /** Inflates the layout, sized to its content. */
    public void build() {
        height(ViewGroup.LayoutParams.WRAP_CONTENT);
        inflateFixedHeight();
    }

    /** Binds the buttons of the inflated layout; call after build. */
    public void initView() {
        View view = getContentView();
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_select_from_gallery).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    /** The photo shown as preview; null or empty hides the preview. */
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public void show() {
        ImageView preview = getContentView().findViewById(R.id.iv_photo_preview);
        if (TextUtils.isEmpty(photoPath)) {
            preview.setVisibility(View.GONE);
        } else {
            preview.setVisibility(View.VISIBLE);
            Glide.with(hostActivity).load(photoPath).into(preview);
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            hostActivity.requestPermission(new PermissionActivity.OnPermissionGrantedListener() {
                @Override
                public void onGranted() {
                    TackPictureActivity.start(hostActivity, FileUtil.getDefaultCacheDir(), photoName, 1);
                }
            }, R.string.permission_camera, new String[]{"android.permission.CAMERA"});
            dismiss();
        } else if (id == R.id.tv_select_from_gallery) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            hostActivity.startActivityForResult(intent, 2);
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
