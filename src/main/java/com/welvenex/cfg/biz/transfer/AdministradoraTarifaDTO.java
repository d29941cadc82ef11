/*
 * Serializable bean that the tariff caches hold as values and that OracleAdmApteTarifaROE builds
 * for each result row, filling only idSoiAdministradora and tarifa, so every other field of those
 * rows stays null. Fields are plain get/set pairs with no validation and no defaults.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Tarifa de una Administradora para un tipo y subtipo de cotizante, con su vigencia. Valor de los caches de tarifas.
 */
public class AdministradoraTarifaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idSoiAdministradora;
	/**
	 * Compare tariffs with compareTo when scale should not matter; equals treats 0.04 and 0.040 as
	 * different values.
	 */
	private BigDecimal tarifa;
	private Integer idSoiTpCotizante;
	private Integer idSoiSubtpCotizante;
	/**
	 * Two separate vigencia flags exist, vigente and vigenteAdmTarifa; nothing here ties one to
	 * the other.
	 */
	private Integer vigente;
	private Integer vigenteAdmTarifa;
	/**
	 * Calendar is mutable and the getter returns the stored instance itself, so changing the
	 * returned date alters this object.
	 */
	private Calendar fechaInicioVigAdmTarifa;
	private Calendar fechaFinVigAdmTarifa;
	/**
	 * Carries its own Administradora id, which nothing here keeps equal to idSoiAdministradora.
	 */
	private AdministradoraDTO administradora;

	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}

	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}

	public BigDecimal getTarifa() {
		return tarifa;
	}

	public void setTarifa(BigDecimal tarifa) {
		this.tarifa = tarifa;
	}

	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}

	public Integer getIdSoiSubtpCotizante() {
		return idSoiSubtpCotizante;
	}

	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public Integer getVigenteAdmTarifa() {
		return vigenteAdmTarifa;
	}

	public void setVigenteAdmTarifa(Integer vigenteAdmTarifa) {
		this.vigenteAdmTarifa = vigenteAdmTarifa;
	}

	public Calendar getFechaInicioVigAdmTarifa() {
		return fechaInicioVigAdmTarifa;
	}

	public void setFechaInicioVigAdmTarifa(Calendar fechaInicioVigAdmTarifa) {
		this.fechaInicioVigAdmTarifa = fechaInicioVigAdmTarifa;
	}

	public Calendar getFechaFinVigAdmTarifa() {
		return fechaFinVigAdmTarifa;
	}

	public void setFechaFinVigAdmTarifa(Calendar fechaFinVigAdmTarifa) {
		this.fechaFinVigAdmTarifa = fechaFinVigAdmTarifa;
	}

	public AdministradoraDTO getAdministradora() {
		return administradora;
	}

	public void setAdministradora(AdministradoraDTO administradora) {
		this.administradora = administradora;
	}
}
