package com.welvenex.cfg.biz.cache;

/**
 * Manager del cache de las tarifas de SALUD de las Administradoras (claves String, valores AdministradoraTarifaDTO).
 */
public final class AdmTarifasSaludCacheMngr extends AbstractCacheMngr {

	/**
	 * Single instance, built when the class loads; getInstance never returns null and no second
	 * manager can be created.
	 */
	private static final AdmTarifasSaludCacheMngr instance = new AdmTarifasSaludCacheMngr();

	private AdmTarifasSaludCacheMngr() {
		super("cfg-adm-tarifas-salud");
	}

	public static AdmTarifasSaludCacheMngr getInstance() {
		return instance;
	}
}
