/*
 * Chat item for a Tencent IM video message. It wraps a TIMMessage, either received or built from a
 * local video file, and renders it into a ChatAdapter holder. The file constructor builds a single
 * TIMVideoElem holding the video path, a thumbnail saved under a timestamp name, the snapshot size
 * and the video duration. bindContent reads element 0. While sending, it shows the local snapshot.
 * After a successful send, it takes the snapshot and video from cached files, or downloads them by
 * uuid, before wiring the play click.
 */
package com.umeng.pro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoMessage extends MessageItemBase {

    /**
     * The message is not inspected here; bindContent later requires element 0 to be a
     * TIMVideoElem.
     */
    public VideoMessage(TIMMessage message){

        this.message = message;
    }

    @Override
    public String getDisplayText() {
        // A revoked message shows its revoke text instead of the video summary.
        String revokeText = getRevokeText();
        if (revokeText != null) {
            return revokeText;
        } else {
            return App.getAppContext().getString(R.string.im_summary_video);
        }
    }

    public VideoMessage(String imageUri){
        message = new TIMMessage();
        TIMVideoElem e = new TIMVideoElem();
        e.setVideoPath(FileUtils.getFilePath(imageUri));
        // Kind 1 is Android's mini thumbnail size. A null bitmap leaves the snapshot path and size
        // unset.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(FileUtils.getFilePath(imageUri), 1);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The current time, formatted as yyyyMMdd_HHmmss, names the saved thumbnail file.
        String dateTime = dateFormat.format(new Date());

        if (bitmap != null) {
            String snapshotPath = FileUtils.saveBitmap(bitmap, dateTime);
            e.setSnapshotPath(snapshotPath);
        }

        TIMSnapshot timSnapshot = new TIMSnapshot();
        timSnapshot.setType("PNG");
        if (bitmap != null) {
            timSnapshot.setHeight(bitmap.getHeight());
            timSnapshot.setWidth(bitmap.getWidth());
        }

        TIMVideo timVideo = new TIMVideo();
        timVideo.setType("MP4");
        timVideo.setDuaration(VideoUtils.getInstance().getDuration(FileUtils.getFilePath(imageUri)));

        e.setSnapshot(timSnapshot);
        e.setVideo(timVideo);
        message.addElement(e);
    }

    @Override
    public void bindContent(ChatAdapter.ViewHolder2 holder, final Context context) {
        // The holder is cleared first, so a revoked message returns with no leftover content.
        clearView(holder);
        if (showRevoked(holder)) return;
        TIMVideoElem elem = (TIMVideoElem)message.getElement(0);
        // Statuses other than Sending and SendSucc add no content; only updateStatus runs.
        switch (message.status()) {
            case Sending:
                // While sending, the snapshot comes from the local path set by the file
                // constructor.
                Bitmap bitmap = BitmapFactory.decodeFile(elem.getSnapshotPath(), new BitmapFactory.Options());
                addSnapshot(holder, bitmap);
                break;
            case SendSucc:
                final TIMSnapshot snapshot = elem.getSnapshotInfo();
                // The snapshot file is looked up by uuid. If it is missing, it is downloaded to
                // that path and decoded once the download succeeds.
                if (FileUtils.isFileExists(snapshot.getUuid())) {
                    Bitmap snapshot_bitmap = BitmapFactory.decodeFile(FileUtils.getFilePath(snapshot.getUuid()), new BitmapFactory.Options());
                    addSnapshot(holder, snapshot_bitmap);
                } else {

                    snapshot.getImage(FileUtils.getFilePath(snapshot.getUuid()), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("VideoMessage", "get snapshot failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getFilePath(snapshot.getUuid()), new BitmapFactory.Options());
                            addSnapshot(holder, bitmap);
                        }
                    });
                }
                // The play click is wired only once the video file exists, so a failed download
                // leaves no click handler.
                final String uuid = elem.getVideoInfo().getUuid();
                if (!FileUtils.isFileExists(uuid)){
                    elem.getVideoInfo().getVideo(FileUtils.getFilePath(uuid), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("VideoMessage", "get video failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            setPlayClick(holder, uuid, context);
                        }
                    });
                }else setPlayClick(holder, uuid, context);
                break;
        }
        updateStatus(holder);
    }

    @Override
    public void release(){
    }

    private void addSnapshot(ChatAdapter.ViewHolder2 holder, Bitmap bitmap){
        // Skips a failed decode, for example a missing or unreadable snapshot file.
        if (bitmap == null) return;
        ImageView imageView = new ImageView(App.getAppContext());
        imageView.setImageBitmap(bitmap);
        bindView(holder).addView(imageView);
    }

    private void setPlayClick(ChatAdapter.ViewHolder2 holder, final String uuid, final Context context){
        bindView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideo(FileUtils.getFilePath(uuid), context);
            }
        });
    }

    private void openVideo(String url, Context context){

    }
}
