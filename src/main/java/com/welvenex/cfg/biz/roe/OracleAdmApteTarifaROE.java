package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.transfer.TarifasCacheFilterDTO;
import com.lucasian.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * ROE de las tarifas que los aportantes tienen en las Administradoras (tabla CFG_APTE_ADM_TARIFA). Usa la conexion
 * que recibe; quien la entrega la cierra.
 */
public class OracleAdmApteTarifaROE {

	/**
	 * Codigo del error de base de datos
	 */
	private static final int ERROR_BASE_DATOS = 3001;

	/**
	 * Tarifas de un aportante; la Administradora, la vigencia y la fecha solo filtran si no son nulas
	 */
	private static final String SQL_TARIFAS_APORTANTE = "SELECT ID_SOI_ADMINISTRADORA, TARIFA"
	            + " FROM CFG_APTE_ADM_TARIFA WHERE ID_SOI_TP_IDEN = ? AND NUM_IDEN = ?"
	            + " AND (? IS NULL OR ID_SOI_ADMINISTRADORA = ?) AND (? IS NULL OR VIGENTE = ?)"
	            + " AND (? IS NULL OR (FECHA_INICIO_VIGENCIA <= ?"
	            + " AND (FECHA_FIN_VIGENCIA IS NULL OR FECHA_FIN_VIGENCIA >= ?)))"
	            + " ORDER BY ID_SOI_ADMINISTRADORA, TARIFA";

	/**
	 * Conexion a la base de datos
	 */
	private final Connection conn;

	/**
	 * The connection is neither opened nor closed here; the caller owns it for as long as this
	 * object is used.
	 */
	public OracleAdmApteTarifaROE(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Consulta las tarifas del aportante en todas las Administradoras
	 * 
	 * @param {@link Integer} idSoiTpIdenApte. Tipo de identificacion del aportante
	 * @param {@link String} numIdenApte. Numero de identificacion del aportante
	 * @param vigente. Vigencia de la tarifa
	 * @param {@link Calendar} fechaVigencia. Fecha en la que la tarifa debe estar vigente, nula para no filtrar
	 * @return {@link Collection}. Tarifas con su Administradora
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraTarifaDTO> consultaTarifasAportante(Integer idSoiTpIdenApte,
	            String numIdenApte, int vigente, Calendar fechaVigencia) throws ApplicationException {
		// vigente is a primitive int, so this query always filters by vigencia. The null
		// administradora matches every Administradora.
		return consultar(idSoiTpIdenApte, numIdenApte, null, Integer.valueOf(vigente), fechaVigencia);
	}

	/**
	 * Consulta las tarifas del aportante en una Administradora, con la vigencia y la fecha del filtro
	 * 
	 * @param {@link TarifasCacheFilterDTO} filtro. Vigencia y fecha de vigencia, nulas para no filtrar
	 * @param {@link Integer} idAdministradora. Identificador de la Administradora
	 * @param {@link Integer} idTpDoc. Tipo de identificacion del aportante
	 * @param {@link String} numDoc. Numero de identificacion del aportante
	 * @return {@link Collection}. Tarifas del aportante en la Administradora
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultaTarifasAdmAportante(TarifasCacheFilterDTO filtro,
	            Integer idAdministradora, Integer idTpDoc, String numDoc) throws ApplicationException {
		// filtro must not be null. The administradora comes from the parameter, not from
		// filtro.getIdAdministradora(). Because of the ORDER BY, the tarifas come back ascending.
		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		for (AdministradoraTarifaDTO tf : consultar(idTpDoc, numDoc, idAdministradora, filtro.getVigente(),
		            filtro.getFechaVigencia())) {
			tarifas.add(tf.getTarifa());
		}
		return tarifas;
	}

	private Collection<AdministradoraTarifaDTO> consultar(Integer idTpIden, String numIden,
	            Integer idAdministradora, Integer vigente, Calendar fechaVigencia) throws ApplicationException {
		Collection<AdministradoraTarifaDTO> resultado = new ArrayList<AdministradoraTarifaDTO>();
		// A null date binds null to all three date parameters, which turns the whole vigencia
		// condition off. A row whose end date equals the date still counts, because the end check
		// is >=.
		Timestamp fecha = fechaVigencia == null ? null : new Timestamp(fechaVigencia.getTimeInMillis());
		try (PreparedStatement ps = conn.prepareStatement(SQL_TARIFAS_APORTANTE)) {
			// Each optional filter appears in the SQL as "? IS NULL OR column = ?", so parameters
			// 3-4, 5-6 and 7-9 must carry the same value. The typed setObject lets a null bind as
			// INTEGER.
			ps.setObject(1, idTpIden, Types.INTEGER);
			ps.setString(2, numIden);
			ps.setObject(3, idAdministradora, Types.INTEGER);
			ps.setObject(4, idAdministradora, Types.INTEGER);
			ps.setObject(5, vigente, Types.INTEGER);
			ps.setObject(6, vigente, Types.INTEGER);
			ps.setTimestamp(7, fecha);
			ps.setTimestamp(8, fecha);
			ps.setTimestamp(9, fecha);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					AdministradoraTarifaDTO tf = new AdministradoraTarifaDTO();
					// getInt returns 0 when ID_SOI_ADMINISTRADORA is NULL.
					tf.setIdSoiAdministradora(Integer.valueOf(rs.getInt(1)));
					tf.setTarifa(rs.getBigDecimal(2));
					resultado.add(tf);
				}
			}
		} catch (SQLException e) {
			// Statement and result set are closed by try-with-resources; the connection stays
			// open.
			throw new ApplicationException(ERROR_BASE_DATOS, e);
		}
		return resultado;
	}
}
