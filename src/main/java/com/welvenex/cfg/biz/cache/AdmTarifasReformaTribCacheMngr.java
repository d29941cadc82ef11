package com.welvenex.cfg.biz.cache;

/**
 * Manager del cache de las tarifas de la reforma tributaria, ley 1607 (claves String, valores AdministradoraTarifaDTO).
 */
public final class AdmTarifasReformaTribCacheMngr extends AbstractCacheMngr {

	/**
	 * Single instance, built when the class loads; getInstance never returns null and no second
	 * manager can be created.
	 */
	private static final AdmTarifasReformaTribCacheMngr instance = new AdmTarifasReformaTribCacheMngr();

	private AdmTarifasReformaTribCacheMngr() {
		super("cfg-adm-tarifas-reforma-trib");
	}

	public static AdmTarifasReformaTribCacheMngr getInstance() {
		return instance;
	}
}
