package net.ellazo;

/**
 * 统一接口
 */
public interface ApiService {


}
