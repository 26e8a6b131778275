/*
 * Per-tile state that CategoryAdapter.bindItem stores as a view's tag and onItemClick reads back
 * to find the clicked model.
 */
package com.letv.tvos.gamecenter.appmodule.category.adapter;

import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

/**
 * 游戏分类列表 项
 */
public final class CategoryItemHolder {
    public AsyncImageView imageView;
    public HomePageItemModel item;
    public String label;
    final CategoryAdapter owner;

    public CategoryItemHolder(CategoryAdapter owner) {
        this.owner = owner;
    }
}
