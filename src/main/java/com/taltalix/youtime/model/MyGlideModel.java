package com.taltalix.youtime.model;

import com.bumptech.glide.module.AppGlideModule;

// 使用默认配置的 Glide 模块
public class MyGlideModel extends AppGlideModule {
}
