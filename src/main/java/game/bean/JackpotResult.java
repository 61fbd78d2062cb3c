/*
 * Mutable result record with public fields and no methods; unset fields stay false, 0 or null.
 */
package game.bean;

/**
 * 抽奖结果
 */
public class JackpotResult {
    public boolean isGrandPrize;

    public int spinBalance;

    /**
     * 商品id
     */
    public int id;

    /**
     * 商品名称
     */
    public String productName;

    /**
     * 商品图片
     */
    public String productImage;
}
