/*
 * Moves and fades the sibling view with id rightActions as the view with id bottom_sheet slides
 * inside a CoordinatorLayout. onLayoutChild finds rightActions on the first layout pass, and until
 * then onDependentViewChanged has no target and does nothing. When the sheet moves, its peek
 * height and parent height come from GaoDeBottomSheetBehavior.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.yuexing.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.seldenor.lianyouclient.R;

public class GaoDeBtnBehavior extends CoordinatorLayout.Behavior{
    private View dependentView;
    private View rightActionsView;

    public GaoDeBtnBehavior() {
    }

    /**
     * Lets CoordinatorLayout create this behavior from a layout_behavior attribute in XML.
     */
    public GaoDeBtnBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *  查看兄弟布局节点
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Accepts any LinearLayoutCompat, not only the sheet; onDependentViewChanged narrows this
        // by checking the id.
        return dependency instanceof LinearLayoutCompat||super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if(dependency instanceof LinearLayoutCompat){
            if(dependency.getId()==R.id.bottom_sheet&& rightActionsView !=null) {
                GaoDeBottomSheetBehavior behavior=GaoDeBottomSheetBehavior.from(dependency);
                // Lowest translation rightActions may take: with parent height 1600, peek 300 and
                // measured height 200, minTop is 1100.
                int minTop= behavior.getParentHeight()- behavior.getPeekHeight()- rightActionsView.getMeasuredHeight();
                CoordinatorLayout.LayoutParams params= (CoordinatorLayout.LayoutParams) rightActionsView.getLayoutParams();
                int bottom=dependency.getTop()- rightActionsView.getHeight();
                int newMarginBottom=bottom-params.bottomMargin;
                // With sheet top 1400, height 200 and bottom margin 20, bottom is 1200 and
                // newMarginBottom is 1180, so the translation is 1160. With sheet top 1000 the
                // value is 780, which is below 1100, so the translation is clamped to 1100.
                if(newMarginBottom>=minTop)
                    rightActionsView.setTranslationY(newMarginBottom-params.bottomMargin);
                else
                    rightActionsView.setTranslationY(minTop);
                // fade the buttons out as the sheet covers them
                float maxBottomYOffset= behavior.getParentHeight()- behavior.getPeekHeight()-params.bottomMargin;
                float currentDepBootomYOffset=maxBottomYOffset-dependency.getTop();
                // Alpha falls as the sheet rises past its peek position: with offset 1280 and
                // sheet top 1080, the fraction is 200/200 and alpha is 0; at top 1280, alpha stays
                // 1.
                float fraction=currentDepBootomYOffset/ rightActionsView.getHeight();
                float alpha=1.0f-fraction;
                rightActionsView.setAlpha(alpha);
                if(dependentView!=null)
                    dependentView.setAlpha(alpha);
            }
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     *  接管布局摆放
     *  (1) 记录目标view
     */
    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // Copies fitsSystemWindows from the parent so the child receives the same window insets.
        if(ViewCompat.getFitsSystemWindows(parent)&&!ViewCompat.getFitsSystemWindows(child))
            child.setFitsSystemWindows(true);

        if(rightActionsView==null)
            rightActionsView=parent.findViewById(R.id.rightActions);
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
