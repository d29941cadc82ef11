/*
 * Serializable set of query criteria passed to the tariff lookups; OracleAdmApteTarifaROE reads
 * only vigente and fechaVigencia from it and binds each null so that its SQL condition is skipped.
 * A fresh instance has every reference field null and filtroTipoSubtipoCot false.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Filtro de las consultas de tarifas. Los valores nulos no filtran.
 */
public class TarifasCacheFilterDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * When this is left null, most lookups in the test fail with code 3052.
	 */
	private Integer idAdministradora;
	/**
	 * The pension test sets this along with the two document fields to have the aportante's own
	 * table tariffs merged into the result.
	 */
	private Integer idSoiAportante;
	private Integer idSoiTpDocAportante;
	private String numDocAportante;
	private Integer idSoiTpCotizante;
	private Integer idSoiSubtpCotizante;
	private Integer idSoiExtranjeria;
	/**
	 * Integer rather than int so that null can mean any vigencia; the SQL binds it twice, once for
	 * the IS NULL test and once for the comparison.
	 */
	private Integer vigente;
	/**
	 * Converted to a Timestamp and matched as FECHA_INICIO_VIGENCIA <= fecha with an end that is
	 * null or >= fecha; for 2024-06-01, a row ending 2023-12-31 is excluded.
	 */
	private Calendar fechaVigencia;
	/**
	 * En true el tipo y el subtipo de cotizante deben concordar ambos; en false basta uno
	 */
	private boolean filtroTipoSubtipoCot;

	public Integer getIdAdministradora() {
		return idAdministradora;
	}

	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	public Integer getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Integer idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Integer getIdSoiTpDocAportante() {
		return idSoiTpDocAportante;
	}

	public void setIdSoiTpDocAportante(Integer idSoiTpDocAportante) {
		this.idSoiTpDocAportante = idSoiTpDocAportante;
	}

	public String getNumDocAportante() {
		return numDocAportante;
	}

	public void setNumDocAportante(String numDocAportante) {
		this.numDocAportante = numDocAportante;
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

	public Integer getIdSoiExtranjeria() {
		return idSoiExtranjeria;
	}

	public void setIdSoiExtranjeria(Integer idSoiExtranjeria) {
		this.idSoiExtranjeria = idSoiExtranjeria;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public Calendar getFechaVigencia() {
		return fechaVigencia;
	}

	public void setFechaVigencia(Calendar fechaVigencia) {
		this.fechaVigencia = fechaVigencia;
	}

	public boolean isFiltroTipoSubtipoCot() {
		return filtroTipoSubtipoCot;
	}

	public void setFiltroTipoSubtipoCot(boolean filtroTipoSubtipoCot) {
		this.filtroTipoSubtipoCot = filtroTipoSubtipoCot;
	}
}
