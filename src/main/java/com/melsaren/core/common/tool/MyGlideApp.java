package com.melsaren.core.common.tool;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 为了使用Glide4 生成GlideApp，全局配置。此处不做配置
 */
@GlideModule
public final class MyGlideApp extends AppGlideModule {


}
