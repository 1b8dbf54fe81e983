package com.soltebex.txutils.network.model;

import java.io.Serializable;

/**
 * desc: 实体类的基类
 */
public class BaseBean implements Serializable {
}
