/*
 * Serializable pair of an Administradora id and the id of its subsystem, whose known values are
 * SUBSISTEMA_SALUD 1 and SUBSISTEMA_PENSION 2; AdministradoraTarifaDTO holds one in its
 * administradora field.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;

/**
 * Administradora y el subsistema al que pertenece.
 */
public class AdministradoraDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idSoiAdministradora;
	private Integer idSoiSubsistema;

	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}

	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}

	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}
}
