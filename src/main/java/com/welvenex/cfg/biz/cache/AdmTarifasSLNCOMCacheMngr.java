package com.welvenex.cfg.biz.cache;

/**
 * Manager del cache de las tarifas SLN-COM de las Administradoras (claves String, valores AdministradoraTarifaDTO).
 */
public final class AdmTarifasSLNCOMCacheMngr extends AbstractCacheMngr {

	/**
	 * Single instance, built when the class loads; the private constructor keeps it the only
	 * manager for this cache.
	 */
	private static final AdmTarifasSLNCOMCacheMngr instance = new AdmTarifasSLNCOMCacheMngr();

	private AdmTarifasSLNCOMCacheMngr() {
		super("cfg-adm-tarifas-slncom");
	}

	public static AdmTarifasSLNCOMCacheMngr getInstance() {
		return instance;
	}
}
