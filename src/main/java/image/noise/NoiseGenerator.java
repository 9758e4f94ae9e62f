package image.noise;

/**
 * 噪声生成器接口 - 支持扩展不同类型的噪声
 */
public interface NoiseGenerator {
    /**
     * 生成噪声映射
     */
    float[][] generate(int width, int height);
    
    /**
     * 重置噪声种子
     */
    void reseed();
}
