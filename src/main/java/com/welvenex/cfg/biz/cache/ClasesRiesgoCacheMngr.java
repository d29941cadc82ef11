package com.welvenex.cfg.biz.cache;

/**
 * Manager del cache de las clases de riesgo (claves Integer, valores RiesgoClaseVO).
 */
public final class ClasesRiesgoCacheMngr extends AbstractCacheMngr {

	/**
	 * Single instance, built when the class loads. Keys of this cache are Integer, not String as
	 * in the tariff caches.
	 */
	private static final ClasesRiesgoCacheMngr instance = new ClasesRiesgoCacheMngr();

	private ClasesRiesgoCacheMngr() {
		super("cfg-clases-riesgo");
	}

	public static ClasesRiesgoCacheMngr getInstance() {
		return instance;
	}
}
