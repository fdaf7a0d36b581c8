/*
 * Bottom dialog that lets the user pick camera or local photo as an image source. The chosen value
 * is passed to the listener set by setImageSourceListener; cancel closes the dialog without
 * notifying anyone.
 */
package cn.seldenor.modulecommon.widget.dialog

import android.view.View
import android.widget.Button

import cn.seldenor.modulecommon.R

import com.galtenex.baselibrary.base.dialog.BaseBottomDialogFragment
import com.umeng.pro.ImageSource

class ImageSourceSelectDialogFragment : BaseBottomDialogFragment() {

    /**
     * Implemented by the caller to receive the picked source.
     */
    interface ImageSourceListener {
        fun onImageSourceSelected(source: ImageSource)
    }

    private var imageSourceListener: ImageSourceListener? = null

    override fun getLayoutId() = R.layout.dialog_select_image_source

    fun setImageSourceListener(listener: ImageSourceListener) {
        this.imageSourceListener = listener
    }

    override fun initView(viewGroup: View) {
        viewGroup.findViewById<Button>(R.id.btn_dialog_select_image_source_camera).setOnClickListener {
            // Dismisses before notifying, so the listener runs with the dialog already closing;
            // without a listener the tap only closes it.
            dismiss()
            imageSourceListener?.onImageSourceSelected(ImageSource.CAMERA)
        }

        viewGroup.findViewById<Button>(R.id.btn_dialog_select_image_source_local_photo).setOnClickListener {
            dismiss()
            imageSourceListener?.onImageSourceSelected(ImageSource.LOCAL_PHOTO)
        }

        // Cancel sends no callback, so the caller cannot tell cancel from an ignored dialog.
        viewGroup.findViewById<Button>(R.id.btn_dialog_select_image_source_cancel).setOnClickListener { dismiss() }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
