package com.vallenix.cocos2d;

/**
 * <p>
 * <strong>Tips</strong> <br/>
 * 目录：<br/>
 * 1.应用资源相关的常用变量定义说明<br/>
 * </p>
 * 
 */

public final class R {
	/** 
	 * 
	 * 目的:资源使用相关变量声明
	 */
	public static final class drawable {
		public static final int icon=0x7f02007a;
	}
	/** 
	 * 
	 * 目的:常量使用相关变量声明
	 */
	public static final class string {
		public static final int app_name=0x7f060045;
	}
}
