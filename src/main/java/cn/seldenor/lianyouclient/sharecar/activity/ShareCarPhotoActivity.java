/*
 * Shows one or more images in a ViewPager, taking its input from the launching Intent. initView
 * tries the "ShareCarTakeImgs" serializable list first, then a single "imgPath" string, then a
 * "LIST" of strings with a starting "position". When none of these is present it falls back to the
 * base class's initView. The back view only closes the screen.
 */
package cn.seldenor.lianyouclient.sharecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.sharecar.adapter.ImageListsAdapter;
import cn.seldenor.lianyouclient.sharecar.adapter.ImagesAdapter;

import com.alibaba.idst.nls.internal.utils.L;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 描述：[共享汽车大视图界面]
 */
public class ShareCarPhotoActivity extends OldBaseActivity {

    private final String TAG = "ShareCarPhotoActivity";
    @Bind(R.id.view_pager)
    ViewPager view_pager;


    //共同的布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharecarphoto;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        StatusBarUtil.setStatusBar(ShareCarPhotoActivity.this, true, R.color.white);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so no code in this activity may rely on one; the class extends
        // the base activity without type arguments.
        return null;
    }


    //初始化参数---接收另外一个界面进入的图片ArrayList地址
    @Override
    protected void initView() {
        Intent intent = getIntent();
        List list = (List) intent.getSerializableExtra("ShareCarTakeImgs");
       // Any non-null list is used, even an empty one, and is handed to ImagesAdapter; only when
       // this extra is missing does the code try the single-path and list extras.
       if (list != null) {
            //设置viewpage适配器
           L.i(TAG,"list::::"+list.size());
            ImagesAdapter imagesAdappter = new ImagesAdapter(this, list);
            view_pager.setAdapter(imagesAdappter);
        } else{
            //接收单张图片路径
            String imgPath = intent.getStringExtra("imgPath");
            if(imgPath!=null&&!"".equals(imgPath)) {
                // A single path is wrapped in a one-element list so it can use the same
                // ImageListsAdapter as the multi-image case.
                List<String> list2 = new ArrayList<>();
                list2.add(imgPath);
                ImageListsAdapter imagesListAdappter = new ImageListsAdapter(this, list2);
                view_pager.setAdapter(imagesListAdappter);
            } else{
                ArrayList<String> lists = intent.getStringArrayListExtra("LIST");
                // An empty LIST is handled the same as a missing one.
                if(lists != null && lists.size()>0){
                    int position = intent.getIntExtra("position",0);
                   //多张图片的滑动---初始显示的位置
                    ImageListsAdapter imagesListAdappter = new ImageListsAdapter(this, lists);
                    view_pager.setAdapter(imagesListAdappter);
                    // setCurrentItem comes after setAdapter so the pager already has pages to move
                    // to. For example, position 2 with three paths opens on the third image, and
                    // position defaults to 0 when the extra is absent.
                    view_pager.setCurrentItem(position);
                }else{//啥都没有
                    // With no images in any extra, the base class's own initView is used instead.
                    super.initView();
                }
            }
        }
    }

    //关闭界面的点击事件
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }

    }
}
