package com.dorlavex.yaokansdk.model;

/**
*
 * 扫风方向
*
*/
public enum Swing {
    /**
     * 水平
     */
    Hor,
    /**
     * 竖直
     */
    Ver
}
