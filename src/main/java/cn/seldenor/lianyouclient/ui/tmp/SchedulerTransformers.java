package cn.seldenor.lianyouclient.ui.tmp;

import com.umeng.pro.cq0;
import com.umeng.pro.pl0;
import com.umeng.pro.zl0;

public final class SchedulerTransformers {

    private static pl0.c<Object, Object> transformer = observable -> observable
            .b(cq0.d())
            .a(zl0.a());

    /**
     * One shared instance serves every element type. The cast is unchecked, but the lambda never
     * depends on T.
     */
    public static <T> pl0.c<T, T> getTransformer() {
        return (pl0.c<T, T>) transformer;
    }

    static {
        pl0.c ioTransformer = (pl0.c<Object, Object>) observable -> observable
                .a(cq0.d());
    }
}
