// Stand-in for ConvenientBanner 2.0.x (com.bigkoo:convenientbanner): makes one page holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
