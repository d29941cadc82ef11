/*
 * Seeds the health and pension rate caches with administrator rates and inserts one contributor's
 * own rates into the database. It then queries them through CfgTarifasCoherence and prints the
 * results. All seeding runs before the first query, and one filter object is reused across the two
 * administrator queries.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSaludCacheMngr;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.transfer.AdministradoraDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.transfer.TarifasCacheFilterDTO;
import com.lucasian.common.jee.persistence.ConnectionFactory;
import com.tangosol.net.CacheFactory;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Ejemplo de uso: llena los caches de tarifas a traves de sus managers y las tarifas de un aportante en la base de
 * datos, y consulta las tarifas con {@link CfgTarifasCoherence}.
 */
public class EjemploTarifas {

	/**
	 * Tarifa vigente de 2020 a 2030 de una Administradora del subsistema dado
	 */
	static AdministradoraTarifaDTO tarifa(int idAdministradora, Integer idSubsistema, String tarifa,
	            Integer idTpCotizante, Integer idSubtpCotizante, int vigente) {
		// The administrator id is set both on the nested administrator and on the rate itself. The
		// validity window runs from 2020-01-01 to 2030-01-01.
		AdministradoraDTO administradora = new AdministradoraDTO();
		administradora.setIdSoiAdministradora(idAdministradora);
		administradora.setIdSoiSubsistema(idSubsistema);
		AdministradoraTarifaDTO tf = new AdministradoraTarifaDTO();
		tf.setAdministradora(administradora);
		tf.setIdSoiAdministradora(idAdministradora);
		// Building the BigDecimal from a string keeps the exact decimal, so "0.125" has scale 3
		// and no binary rounding.
		tf.setTarifa(new BigDecimal(tarifa));
		tf.setIdSoiTpCotizante(idTpCotizante);
		tf.setIdSoiSubtpCotizante(idSubtpCotizante);
		tf.setVigente(vigente);
		tf.setVigenteAdmTarifa(vigente);
		tf.setFechaInicioVigAdmTarifa(new GregorianCalendar(2020, Calendar.JANUARY, 1));
		tf.setFechaFinVigAdmTarifa(new GregorianCalendar(2030, Calendar.JANUARY, 1));
		return tf;
	}

	/**
	 * Inserta una tarifa del aportante tipo 1 en la Administradora, vigente desde 2020
	 */
	static void tarifaAportante(String numIden, int idAdministradora, String tarifa, int vigente,
	            Calendar fechaFin) throws Exception {
		// Try-with-resources closes the statement and the connection even when executeUpdate
		// throws. The INSERT fixes the first column to 1 and fills the remaining six by position,
		// so it depends on the table's column order.
		try (Connection conn = ConnectionFactory.getConnection();
		            PreparedStatement ps = conn.prepareStatement(
		                        "INSERT INTO CFG_APTE_ADM_TARIFA VALUES (1, ?, ?, ?, ?, ?, ?)")) {
			ps.setString(1, numIden);
			ps.setInt(2, idAdministradora);
			ps.setBigDecimal(3, new BigDecimal(tarifa));
			ps.setInt(4, vigente);
			ps.setTimestamp(5, new Timestamp(new GregorianCalendar(2020, Calendar.JANUARY, 1).getTimeInMillis()));
			// A null end date is stored as SQL NULL instead of a timestamp.
			ps.setTimestamp(6, fechaFin == null ? null : new Timestamp(fechaFin.getTimeInMillis()));
			ps.executeUpdate();
		}
	}

	public static void main(String[] args) throws Exception {
		Integer salud = ConfiguracionConstantes.SUBSISTEMA_SALUD;
		Integer pension = ConfiguracionConstantes.SUBSISTEMA_PENSION;
		// Each entry needs a distinct key, because put replaces any value already held under the
		// same key. Administrator 10 gets two health rates this way.
		AdmTarifasSaludCacheMngr.getInstance().getCache().put("10-1", tarifa(10, salud, "0.125", 1, null, 1));
		AdmTarifasSaludCacheMngr.getInstance().getCache().put("10-2", tarifa(10, salud, "0.04", 1, null, 1));
		AdmTarifasSaludCacheMngr.getInstance().getCache().put("20-1", tarifa(20, salud, "0.085", 1, null, 1));
		AdmTarifasPensionCacheMngr.getInstance().getCache().put("30-1", tarifa(30, pension, "0.16", 1, null, 1));
		AdmTarifasPensionCacheMngr.getInstance().getCache().put("40-1", tarifa(40, pension, "0.12", 1, null, 1));
		// Contributor 900123 gets one pension rate (administrator 30) and one health rate
		// (administrator 20).
		tarifaAportante("900123", 30, "0.03", 1, null);
		tarifaAportante("900123", 20, "0.1", 1, null);

		CfgTarifasCoherence coherence = new CfgTarifasCoherence();
		Calendar hoy = Calendar.getInstance();
		TarifasCacheFilterDTO filtro = new TarifasCacheFilterDTO();
		filtro.setIdAdministradora(10);
		filtro.setIdSoiTpCotizante(1);
		filtro.setVigente(1);
		// Today falls inside the seeded 2020–2030 window, so the seeded rates only match before
		// 2030.
		filtro.setFechaVigencia(hoy);
		System.out.println("Tarifas de salud de la administradora 10: "
		            + coherence.consultarTarifasAdministradoraSalud(filtro));

		// The tipo cotizante, vigente and date set earlier stay in the filter. Only the
		// administrator changes, and the contributor fields are added.
		filtro.setIdAdministradora(30);
		filtro.setIdSoiAportante(1);
		filtro.setIdSoiTpDocAportante(1);
		filtro.setNumDocAportante("900123");
		System.out.println("Tarifas de pension de la administradora 30 con las del aportante 900123: "
		            + coherence.consultarTarifasAdministradoraPension(filtro));

		System.out.println("Tarifas del aportante 900123 por administradora: "
		            + coherence.consultarTarifasAportante(1, "900123", hoy));
		// Shuts down the Coherence services that cache access started.
		CacheFactory.shutdown();
	}
}
