package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasReformaTribCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSLNCOMCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSaludCacheMngr;
import com.welvenex.cfg.biz.cache.ClasesRiesgoCacheMngr;
import com.welvenex.cfg.biz.cache.DescuentosLey1429CacheMngr;
import com.welvenex.cfg.biz.comparator.ClaseRiesgoSortComparator;
import com.welvenex.cfg.biz.comparator.TarifasSortComparator;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.roe.OracleAdmApteTarifaROE;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.transfer.DescuentoLey1429DTO;
import com.welvenex.cfg.biz.transfer.TarifasCacheFilterDTO;
import com.welvenex.cfg.biz.type.ComponenteLiquidacionDescuentoType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.lucasian.common.jee.persistence.ConnectionFactory;
import com.lucasian.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.AlwaysFilter;
import com.tangosol.util.filter.AndFilter;
import com.tangosol.util.filter.AnyFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.GreaterFilter;
import com.tangosol.util.filter.LessEqualsFilter;
import com.tangosol.util.filter.OrFilter;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Clase encargada de dar coherencia a lo que se conoce actualmente como tarifas de aportantes. Encapsula las llamadas
 * al ROE y calculos de diferente indole que puedan tenerse sobre las tarifas.
 */
public final class CfgTarifasCoherence {

	/**
	 * Logger del sistema
	 */
	private static final Logger logger = Logger.getLogger(CfgTarifasCoherence.class.getName());

	public CfgTarifasCoherence() {

	}

	/**
	 * Consulta las tarifas que el aportante ha tenido en las administradoras, de acuerdo al tipo y numero de
	 * identificacion
	 * 
	 * @param {@link Integer} idSoiTpIdenApte. Identificador del tipo de identificacion del aportante
	 * @param {@link String} numIdenApte. Numero de identificacion del aportante
	 * @param {@link Calendar} fechaVigencia. Fecha de vigencia de la tarifa.
	 * @return {@link Map}. Mapa de las administradoras con sus respectivas tarifas
	 * @throws ApplicationException
	 */
	public Map<Integer, Collection<BigDecimal>> consultarTarifasAportante(
	            Integer idSoiTpIdenApte, String numIdenApte, Calendar fechaVigencia)
	            throws ApplicationException {
		Collection<AdministradoraTarifaDTO> tarifasApte = null;
		Map<Integer, Collection<BigDecimal>> tarifasAdministradoraMapa = new HashMap<Integer, Collection<BigDecimal>>();
		// Every call opens its own connection and closes it in the finally block. A failure while
		// closing is logged and swallowed, so it never hides the query's result or its exception.
		Connection conn = ConnectionFactory.getConnection();// Obtener Conexion
		OracleAdmApteTarifaROE admApteTarifaROE = new OracleAdmApteTarifaROE(conn);

		try {
			// The call is rejected only when both identifiers are null. If just one is null, the
			// query is still sent with the other one.
			if (idSoiTpIdenApte == null && numIdenApte == null) {
				throw new ApplicationException(3053);
			}
			// consultar las tarifas vigentes del aportante
			tarifasApte = admApteTarifaROE.consultaTarifasAportante(idSoiTpIdenApte, numIdenApte,
			            1, fechaVigencia);
			// procesar el resultado
			for (AdministradoraTarifaDTO tfDto : tarifasApte) {
				// Tarifas are grouped by administradora in query order. A repeated tarifa for the
				// same administradora is kept twice, because each list is an ArrayList, not a set.
				if (!tarifasAdministradoraMapa.containsKey(tfDto.getIdSoiAdministradora())) {
					tarifasAdministradoraMapa
					            .put(tfDto.getIdSoiAdministradora(), new ArrayList<BigDecimal>());
				}
				tarifasAdministradoraMapa.get(tfDto.getIdSoiAdministradora()).add(tfDto.getTarifa());
			}
		} finally {
			// Cerrar la conexion de base de datos
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable thr) {
				logger.error("Error cerrando la conexion", thr);
			}
		}
		return tarifasAdministradoraMapa;
	}

	/**
	 * Consulta las tarifas del Aportante de acuerdo al tipo y numero de identificacion del mismo, ademas se le debe
	 * especificar el idSoiAdministradora para identificar para cual Administradora se busca
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @param {@link Integer}. idAdministradora. Identificador de la Administradora sobre la cual se buscan las tarifas.
	 * @return {@link Collection<BigDecimal>}. Colleccion de Tarifas para el Aportante en la Administradora
	 *         especificada
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasApteAdministradora(TarifasCacheFilterDTO filtro,
	            Integer idAdministradora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();// Obtener Conexion
		OracleAdmApteTarifaROE admApteTarifaROE = new OracleAdmApteTarifaROE(conn);
		Collection<BigDecimal> tarifasApte = null;
		try {
			// The check sits inside the try so that the connection already obtained is still
			// closed when the exception is thrown.
			if (idAdministradora == null) {
				throw new ApplicationException(3052);
			}
			// ejecutr la consulta
			tarifasApte = admApteTarifaROE.consultaTarifasAdmAportante(filtro, idAdministradora,
			            filtro.getIdSoiTpDocAportante(), filtro.getNumDocAportante());
		} finally {
			// Cerrar la conexion de base de datos
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable thr) {
				logger.error("Error cerrando la conexion", thr);
			}
		}
		return tarifasApte;
	}

	

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al tipo y numero de identificacion del aportante, y el
	 * idAdministradora especificado
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @param{@link Collection<BigDecimal>}. Collection de las tarifas del aportante en la Administradora especificada
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraPension(TarifasCacheFilterDTO filtro,
	            Collection<BigDecimal> tarifasApte)
	            throws ApplicationException {
		// Null is replaced by an empty list, so the merge branch always runs and the result is the
		// administradora's tarifas alone.
		if (tarifasApte == null) {
			return consultarTarifasAdministradoraPension(filtro,
			            new ArrayList<BigDecimal>(), false);
		} else {
			return consultarTarifasAdministradoraPension(filtro, tarifasApte, false);
		}
	}

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al idAdministradora especificado
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraPension(TarifasCacheFilterDTO filtro)
	            throws ApplicationException {
		// Passing true makes the aportante's tarifas come from the database, which opens a
		// connection on every call that carries an aportante id.
		return consultarTarifasAdministradoraPension(filtro, null, true);
	}

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al tipo y numero de identificacion del aportante y al
	 * idAdministradora especificado. Si el parametro consultarTarifasApte esta en falso debe incluir las tarifas del
	 * aportante para dicha Administradora en el listado final de tarifas, en caso de que esten en true, solo debe
	 * consultar si tiene tarifas para dicho aportante y Administradora, de lo contrario devuelve el Collection de
	 * tarifas de la Administradora
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @param {@link Collection} tarifasApte. Tarifas del aportante en la Administradora especificada
	 * @param {@link Boolean}. consultarTarifasApte. Estado para determinar si se debe consultar si tiene tarifas el
	 *            aportante en dicha Administradora, si en true no importan las tarifasApte que se envien
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraPension(TarifasCacheFilterDTO filtro,
	            Collection<BigDecimal> tarifasApte, boolean consultarTarifasApte)
	            throws ApplicationException {
		if (filtro == null) {
			throw new ApplicationException(3050);
		}

		// validar filtro
		if (filtro.getIdAdministradora() == null) {
			throw new ApplicationException(3052);
		}

		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		final NamedCache cache = AdmTarifasPensionCacheMngr.getInstance().getCache();

		// Se obtienen del cache las tarifas de PENSION de la Administradora
		// Set para las tarifas
		Set<BigDecimal> tarifasSet = new HashSet<BigDecimal>();
		tarifas = consultarTarifasAdministradoraSS(cache, filtro);

		// validar, si consultarTarifasApte esta en false, se deben incluir las tarifas del
		// aportante en la Administradora en el listado final de tarifas, en caso de que este en
		// true, el metodo se utiliza cuando se va a realizar validacion sobre las tarifas
		// principales(aportante, Administradora), entonces se devuelve el listado de tarifas de la
		// Administradora que contenga *
		if (consultarTarifasApte && filtro.getIdSoiAportante() != null) {
			agregarTarifasAportanteAdministradora(tarifas, filtro, filtro.getIdAdministradora());
		} else if ((!consultarTarifasApte) && tarifasApte != null) {

			// Duplicates are detected with BigDecimal.equals, which compares scale. A tarifa of
			// 0.04 and one of 0.040 are both kept and both shown.
			for (BigDecimal tf : tarifas) {
				tarifasSet.add(tf);
			}

			// agregar las nuevas tarifas
			for (BigDecimal tfApte : tarifasApte) {
				if (!tarifasSet.contains(tfApte)) {
					tarifas.add(tfApte);
					tarifasSet.add(tfApte);
				}
			}
		}
		// ordenar de menor a mayor para mostrar al usuario
		Collections.sort((ArrayList) tarifas, new TarifasSortComparator());

		return tarifas;
	}

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al tipo y numero de identificacion del aportante y al
	 * idAdministradora especificado. Devuelve las tarifas de la Administradora y las compara con las tarifas del
	 * aportante, incluyendo las tarifas del aportante en la Administradora que no se encuentren dentro del listado de
	 * tarifas de la Administradora.
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @param {@link Collection} tarifasApte. Tarifas del aportante en la Administradora especificada, deben estar
	 *            ordenadas de menor a mayor
	 * @param {@link Collection}. tarifasCargadas. Tarifas cargadas en memoria; si es nulo o vacio se consulta el
	 *            cache correspondiente
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro,
	            Collection<BigDecimal> tarifasApte, Collection<AdministradoraTarifaDTO> tarifasCargadas)
	            throws ApplicationException {
		return consultarTarifasAdministradoraSalud(filtro, tarifasApte, tarifasCargadas, false);
	}

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al tipo y numero de identificacion del aportante y al
	 * idAdministradora especificado. Devuelve las tarifas de la Administradora y las compara con las tarifas del
	 * aportante, incluyendo las tarifas del aportante en la Administradora que no se encuentren dentro del listado de
	 * tarifas de la Administradora.
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @param {@link Collection} tarifasApte. Tarifas del aportante en la Administradora especificada, deben estar
	 *            ordenadas de menor a mayor
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro,
	            Collection<BigDecimal> tarifasApte) throws ApplicationException {
		if (tarifasApte == null) {
			return consultarTarifasAdministradoraSalud(filtro, new ArrayList<BigDecimal>(), false);
		} else {
			return consultarTarifasAdministradoraSalud(filtro, tarifasApte, false);
		}
	}

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al tipo y numero de identificacion del aportante y al
	 * idAdministradora especificado, sin tarifas cargadas en memoria.
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @param {@link Collection} tarifasApte. Tarifas del aportante en la Administradora especificada
	 * @param {@link Boolean}. consultarTarifasApte. Estado para determinar si se debe consultar si tiene tarifas el
	 *            aportante en dicha Administradora
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro,
	            Collection<BigDecimal> tarifasApte, boolean consultarTarifasApte)
	            throws ApplicationException {
		return consultarTarifasAdministradoraSalud(filtro, tarifasApte, null, false);
	}

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al tipo y numero de identificacion del aportante y al
	 * idAdministradora especificado. Si el parametro consultarTarifasApte esta en falso debe incluir las
	 * tarifas del aportante para dicha Administradora en el listado final de tarifas, en caso de que esten en true,
	 * solo debe consultar si tiene tarifas para dicho aportante y Administradora, de lo contrario devuelve el
	 * Collection de tarifas de la Administradora. Si el parametro tarifasCargadas es nulo o
	 * no tiene elementos se buscara en el cache respectivo
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @param {@link Collection} tarifasApte. Tarifas del aportante en la Administradora especificada
	 * @param {@link Collection}. tarifasCargadas. Tarifas cargadas en memoria
	 * @param {@link Boolean}. consultarTarifasApte. Estado para determinar si se debe consultar si tiene tarifas el
	 *            aportante en dicha Administradora, si
	 *            en true no importan las tarifasApte que se envien
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro,
	            Collection<BigDecimal> tarifasApte, Collection<AdministradoraTarifaDTO> tarifasCargadas,
	            boolean consultarTarifasApte)
	            throws ApplicationException {
		if (filtro == null) {
			throw new ApplicationException(3050);
		}

		// validar filtro
		if (filtro.getIdAdministradora() == null) {
			throw new ApplicationException(3052);
		}

		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		NamedCache cache = null;
		// consulta las tarifas de SALUD para la Administradora, en memoria o en el cache
		if (tarifasCargadas != null && !tarifasCargadas.isEmpty()) {
			tarifas = consultarTarifasAdministradoraSS(tarifasCargadas, filtro);
		} else {
			cache = AdmTarifasSaludCacheMngr.getInstance().getCache();
			tarifas = consultarTarifasAdministradoraSS(cache, filtro);
		}
		// Set para las tarifas
		Set<BigDecimal> tarifasSet = new HashSet<BigDecimal>();

		// validar, si consultarTarifasApte esta en false, se deben incluir las tarifas del
		// aportante en la Administradora en el listado final de tarifas, en caso de que este en
		// true, el metodo se utiliza cuando se va a realizar validacion sobre las tarifas
		// principales(aportante, Administradora), entonces se devuelve el listado de tarifas de la
		// Administradora que contenga *
		if (consultarTarifasApte && filtro.getIdSoiAportante() != null) {
			agregarTarifasAportanteAdministradora(tarifas, filtro, filtro.getIdAdministradora());
		} else if (!consultarTarifasApte && tarifasApte != null) {

			for (BigDecimal tf : tarifas) {
				tarifasSet.add(tf);
			}

			// agregar las nuevas tarifas
			for (BigDecimal tfApte : tarifasApte) {
				if (!tarifasSet.contains(tfApte)) {
					tarifas.add(tfApte);
					tarifasSet.add(tfApte);
				}
			}
		}
		// ordenar de menor a mayor para mostrar al usuario
		Collections.sort((ArrayList) tarifas, new TarifasSortComparator());

		return tarifas;
	}

	/**
	 * Consulta las tarifas de la Administradora de acuerdo al idAdministradora especificado en el filtro.
	 * 
	 * @param {@link TarifasCacheFilterDTO}. filtro de las tarifas.
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	public Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro)
	            throws ApplicationException {
		return consultarTarifasAdministradoraSalud(filtro, null);
	}

	/**
	 * Obtiene las tarifas para las Administradora de determinado subsistema (SALUD/PENSION) con el filtro
	 * establecido con el idAdministradora y si el cotizante es extranjero o no
	 * 
	 * @param {@link NamedCache}. cache . Cache sobre el cual se debe consultar
	 * @param {@link TarifasCacheFilterDTO} filtro.
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSS(NamedCache cache,
	            TarifasCacheFilterDTO filtro)
	            throws ApplicationException {
		final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		ArrayList<Filter> filtrosTpSubtpExtranjeria = new ArrayList<Filter>();
		boolean validarSubTp12 = false;

		// verificar si el subtipo de cotizante es el 12, que solo se filtra por subtipo
		if (filtro.getIdSoiSubtpCotizante() != null
		            && filtro.getIdSoiSubtpCotizante().equals(
		                        Integer.valueOf(12))) {
			validarSubTp12 = true;
		}

		if (validarSubTp12) {
			Filter filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante",
			            filtro.getIdSoiSubtpCotizante());
			filtrosTpSubtpExtranjeria.add(filtroSubTpCotizante);
		} else {
			if (filtro.getIdSoiTpCotizante() != null) {
				final Filter filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante",
				            filtro.getIdSoiTpCotizante());
				filtrosTpSubtpExtranjeria.add(filtroTpCotizante);
			}

			if (filtro.getIdSoiSubtpCotizante() != null) {
				final Filter filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante",
				            filtro.getIdSoiSubtpCotizante());
				filtrosTpSubtpExtranjeria.add(filtroSubTpCotizante);
			}

			// The extranjeria id is compared against the subtipo accessor of the cached entry, the
			// same attribute that the subtipo criterion uses.
			if (filtro.getIdSoiExtranjeria() != null) {
				final Filter filtroExtranjeria = new EqualsFilter("getIdSoiSubtpCotizante",
				            filtro.getIdSoiExtranjeria());
				filtrosTpSubtpExtranjeria.add(filtroExtranjeria);
			}
		}

		// verificar que llegue algo en filter
		if (filtrosTpSubtpExtranjeria.size() > 0) {
			// aniadir el filtro de tipo de cotizante y de extranjeria
			filtrosCache.add(new AnyFilter(filtrosTpSubtpExtranjeria.toArray(new Filter[0])));
		}

		// aniadir el filtro de vigencia
		if (filtro.getVigente() != null) {
			final Filter filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());
			filtrosCache.add(filtroVigencia);

			final Filter filtroVigenciaAdmTarifa = new EqualsFilter("getVigenteAdmTarifa",
			            filtro.getVigente());
			filtrosCache.add(filtroVigenciaAdmTarifa);
		}

		// aniadir el filtro de fecha de vigencia
		if (filtro.getFechaVigencia() != null) {
			// In the cache query, the date range is inclusive at both ends: inicio <= fecha <=
			// fin.
			final Filter filtroInicioVigAdmTarifa = new LessEqualsFilter(
			            "getFechaInicioVigAdmTarifa", filtro.getFechaVigencia());
			filtrosCache.add(filtroInicioVigAdmTarifa);

			final Filter filtroFinVigAdmTarifa = new GreaterEqualsFilter(
			            "getFechaFinVigAdmTarifa", filtro.getFechaVigencia());
			filtrosCache.add(filtroFinVigAdmTarifa);
		}

		// aniadir el filtro de Administradora
		final Filter filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora",
		            filtro.getIdAdministradora());
		filtrosCache.add(filtroIdAdministradora);

		// se crea un filtro con los parametros que contengan datos
		final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		// filtrar el cache, obtener entrySet filtrado
		final Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache
		            .entrySet(filtroTotal);

		// en la entrada procesada del cache se devuelven las tarifas para la Administradora
		for (final Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
			final AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
			resultado.add(adminTarifaDto.getTarifa());
		}
		return resultado;
	}

	/**
	 * Obtiene las tarifas para las Administradora de determinado subsistema (SALUD/PENSION) con el filtro
	 * establecido con el idAdministradora y si el cotizante es extranjero o no, desde un array de AdministradoraTarifas
	 * cargada en memoria
	 * 
	 * @param { @link Collection<AdministradoraTarifaDTO>}. listadoTarifas . Coleccion de AdministradoraTarifa sobre la
	 *        cual se debe consultar
	 * @param {@link TarifasCacheFilterDTO} filtro.
	 * @return {@link Collection<BigDecimal>}. Collection de tarifas para dicha Administradora
	 * @throws ApplicationException
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSS(Collection<AdministradoraTarifaDTO> listadoTarifas,
	            TarifasCacheFilterDTO filtro)
	            throws ApplicationException {
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();

		boolean validarSubTp12 = false;

		// verificar si el subtipo de cotizante es el 12, que solo se filtra por subtipo
		if (filtro.getIdSoiSubtpCotizante() != null
		            && filtro.getIdSoiSubtpCotizante().equals(
		                        Integer.valueOf(12))) {
			validarSubTp12 = true;
		}
		// constantes booleanas para emular los filtros
		boolean filtroIdAdministradora = false;
		boolean filtroSubtipoCotizante = false;
		boolean filtroTipoCotizante = false;
		boolean filtroExtranjeriaCotizante = false;
		boolean filtroVigencia = false;
		boolean filtroVigenciaAdmTarifa = false;
		boolean filtroFechaVigencia = false;

		// procesar el array entregado para validar si de la tarifa la cumple
		for (AdministradoraTarifaDTO tf : listadoTarifas) {
			// verificar si la Administradora concuerda
			filtroIdAdministradora = filtro.getIdAdministradora().equals(tf.getIdSoiAdministradora());
			// verificar si el subtipo de cotizante concuerda
			filtroSubtipoCotizante = ((tf.getIdSoiSubtpCotizante() != null) && (filtro
			            .getIdSoiSubtpCotizante() != null)
			            && filtro.getIdSoiSubtpCotizante().equals(tf.getIdSoiSubtpCotizante()));

			// verificar si el tipo de cotizante concuerda
			filtroTipoCotizante = ((tf.getIdSoiTpCotizante() != null) && (filtro
			            .getIdSoiTpCotizante() != null)
			            && filtro.getIdSoiTpCotizante().equals(tf.getIdSoiTpCotizante()));

			// verificar si el cotizante es extranjero
			filtroExtranjeriaCotizante = ((tf.getIdSoiSubtpCotizante() != null) && (filtro
			            .getIdSoiExtranjeria() != null)
			            && filtro.getIdSoiExtranjeria().equals(tf.getIdSoiSubtpCotizante()));

			// verificar si la vigencia es la solicitada
			filtroVigencia = (filtro.getVigente() == null)
			            || ((tf.getVigente() != null) && (filtro.getVigente() != null)
			            && tf.getVigente().equals(filtro.getVigente()));

			filtroVigenciaAdmTarifa = (filtro.getVigente() == null)
			            || ((tf.getVigenteAdmTarifa() != null) && (filtro.getVigente() != null)
			            && tf.getVigenteAdmTarifa().equals(filtro.getVigente()));

			filtroFechaVigencia = (filtro.getFechaVigencia() == null)
			            || ((tf.getFechaInicioVigAdmTarifa() != null)
			            && (tf.getFechaFinVigAdmTarifa() != null)
			            && (filtro.getFechaVigencia() != null)
			            && (!filtro.getFechaVigencia().after(tf.getFechaFinVigAdmTarifa())) && (!filtro.getFechaVigencia()
			            .before(tf.getFechaInicioVigAdmTarifa())));

			if ((filtroIdAdministradora && filtroFechaVigencia && filtroVigencia && filtroVigenciaAdmTarifa)) {
				// primer caso: solo se valida el subtipo de cotizante
				if (validarSubTp12 && filtroSubtipoCotizante && filtroIdAdministradora && filtroFechaVigencia
				            && filtroVigencia && filtroVigenciaAdmTarifa) {
					resultado.add(tf.getTarifa());

				} // segundo caso: basta con tipo, subtipo o extranjeria
				else if (!validarSubTp12 && filtroIdAdministradora && filtroFechaVigencia && filtroVigencia
				            && filtroVigenciaAdmTarifa
				            && (filtroTipoCotizante || filtroSubtipoCotizante || filtroExtranjeriaCotizante)) {
					resultado.add(tf.getTarifa());
				}
			}
		}

		return resultado;
	}

	/**
	 * Agrega a la coleccion de tarifas para Administradora las tarifas para dicha adminsitradora del aportante
	 * 
	 * @param tarifas. Colection de BigDecimal
	 * @param filtro. {@link TarifasCacheFilterDTO}
	 * @param idAdministradora. Identificador de la Administradora
	 * @throws ApplicationException
	 */
	private void agregarTarifasAportanteAdministradora(Collection<BigDecimal> tarifas,
	            TarifasCacheFilterDTO filtro, Integer idAdministradora)
	            throws ApplicationException {
		Set<BigDecimal> tarifasSet = new HashSet<BigDecimal>();
		// consultar las tarifas del aportante en la administradora
		Collection<BigDecimal> tarifasApte = consultarTarifasApteAdministradora(filtro,
		            idAdministradora);
		// crear el set con las tarifas de la Administradora
		if (tarifas != null) {
			for (BigDecimal tf : tarifas) {
				tarifasSet.add(tf);
			}
		}

		// Insertar las tarifas del aportante en la Administradora sin repetir
		for (BigDecimal tfApte : tarifasApte) {
			if (!tarifasSet.contains(tfApte)) {
				tarifas.add(tfApte);
				tarifasSet.add(tfApte);
			}
		}

	}

	/**
	 * Consume el cache y busca las clases de riesgo disponibles respecto al filtro vigencia y fechaVigencia
	 * 
	 * @return Collection<RiesgoClaseVO> coleccion con las clases de riesgo
	 * @param {@link Integer}. vigencia. parametro para realizar el filtro según vigencia
	 * @param {@link Calendar}. fechaVigencia. Paramtro para verificar si se encuentra vigente (esta dentro de rango
	 *            vigencia)
	 **/
	public Collection<RiesgoClaseVO> consultarClasesRiesgo(Integer vigencia, Calendar fechaVigencia)
	            throws ApplicationException {
		// obtener la instancia del mnager
		final NamedCache cacheClasesRiesgo = ClasesRiesgoCacheMngr.getInstance().getCache();
		// filtros para el cache
		final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		Collection<RiesgoClaseVO> resultado = new ArrayList<RiesgoClaseVO>();

		// aniadir el filtro de vigencia
		if (vigencia != null) {
			final Filter filtroVigencia = new EqualsFilter("getVigente", vigencia);
			filtrosCache.add(filtroVigencia);
		}

		// aniadir el filtro de fecha de vigencia
		if (fechaVigencia != null) {
			final Filter filtroInicioVigencia = new LessEqualsFilter(
			            "getFechaInicioVigencia", fechaVigencia);
			filtrosCache.add(filtroInicioVigencia);

			// The end date is read through a NotNull accessor, so open-ended clases de riesgo are
			// expected to compare as still in force.
			final Filter filtroFinVigencia = new GreaterEqualsFilter(
			            "getFechaFinVigenciaNotNull", fechaVigencia);
			filtrosCache.add(filtroFinVigencia);
		}

		// se crea un filtro con los parametros que contengan datos
		final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		// filtrar el cache, obtener entrySet filtrado
		final Set<Map.Entry<Integer, RiesgoClaseVO>> elementosCache = cacheClasesRiesgo
		            .entrySet(filtroTotal);

		// en la entrada procesada del cache se devuelven las clases de riesgo
		for (final Map.Entry<Integer, RiesgoClaseVO> entradaCache : elementosCache) {
			final RiesgoClaseVO claseRiesgo = entradaCache.getValue();
			resultado.add(claseRiesgo);
		}

		// The result is ordered by ClaseRiesgoSortComparator, not by cache order, which is
		// unspecified.
		Collections.sort((ArrayList) resultado, new ClaseRiesgoSortComparator());

		return resultado;
	}

	/**
	 * Obtiene la tasa de descuento calculada en base al concepto y el departamento del aportante
	 * 
	 * @param {@link String} codDptoApte. Codigo del dpto del aportante
	 * @param {@link Integer} numMesesExistencia. Numero de meses de vigencia
	 * @param {@link ComponenteLiquidacionDescuentoType} itemDescuento. Descuento a aplicar
	 * @return {@link BigDecimal}. la tasa de descuento para la ley 1429
	 */
	public BigDecimal consultarDescuentoLey1429PorDeptoYExistencia(String codDptoApte,
	            Integer numMesesExistencia, ComponenteLiquidacionDescuentoType itemDescuento)
	            throws ApplicationException {

		// obtener la instancia del mnager
		final NamedCache descuentos1429Cache = DescuentosLey1429CacheMngr.getInstance().getCache();

		// filtros para el cache
		final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		DescuentoLey1429DTO descuentoDto = null;

		// Logger de verificacion de entrada al cache
		logger.debug("<<CfgTarifasCoherence>> consultarDescuentoLey1429PorDeptoYExistencia() -> codDptoApte="
		            + codDptoApte
		            + ", numMesesExistencia=" + numMesesExistencia);

		// Caso especial cuando el numero de meses es negativo - No efectuar consulta
		// El valor a aplicar al descuento sera zero, que es lo mismo que no especificarlo, sin embargo no se pueden
		// mandar nulos
		if (numMesesExistencia.intValue() < 0) {
			logger.warn("Se solicito descuento ley 1429 para meses de existencia negativos: "
			            + numMesesExistencia);
			return BigDecimal.ZERO;
		}

		// Filtro que identifique el concepto de aplicar descuento
		filtrosCache.add(new EqualsFilter("getIdComponenteLiquidacion", itemDescuento.getCod()));

		// aniadir el filtro : codigos del departamento
		filtrosCache.add(new EqualsFilter("getCodDepartamento", codDptoApte));

		// aniadir el filtro de las existencia para obtener la tasa correspondiente
		filtrosCache.add(new LessEqualsFilter("getLimiteInferior", numMesesExistencia));
		// The band is half open: lower limit inclusive, upper limit exclusive. With bands [0,12)
		// and [12,24), a value of 12 months falls in the second band and 11 falls in the first, so
		// adjacent bands must share the boundary value.
		filtrosCache.add(new GreaterFilter("getLimiteSuperior", numMesesExistencia));

		// se crea un filtro con los parametros que contengan datos
		final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		// filtrar el cache, obtener entrySet filtrado
		final Set<Map.Entry<String, DescuentoLey1429DTO>> elementosCache = descuentos1429Cache
		            .entrySet(filtroTotal);

		// An empty match is an error (3060) that carries the department and the months, not a zero
		// discount. Callers see a missing configuration row as a failure.
		if (elementosCache.isEmpty()) {
			// si el cache no trae entradas debe lanzar una exception
			throw new ApplicationException(
			            3060,
			            new Object[] { codDptoApte, numMesesExistencia });
		}

		// Configurar el descuento solo del primer registro de la lista - Solo puede haber uno por el filtro
		// configurado
		final Iterator<Map.Entry<String, DescuentoLey1429DTO>> iterator = elementosCache.iterator();
		if (iterator.hasNext()) {
			final Map.Entry<String, DescuentoLey1429DTO> entradaCache = iterator.next();
			descuentoDto = entradaCache.getValue();
		}

		return descuentoDto.getDescuento();

	}

    /**
     * Obtiene las tarifas de contribución al sistema de salud para las Administradoras de salud
     * respecto al filtro, desde el cache de tarifas SLN-COM.
     * 
     * @param filtro {@link TarifasCacheFilterDTO} con IdAdmin obligatorio
     * @return {@link Collection} de tarifas para las Administradoras
     * @throws ApplicationException
     */
    public Collection<BigDecimal> consultarTarifasSaludSLNCOM(TarifasCacheFilterDTO filtro) throws ApplicationException {
    	
        // validar filtro
        if (filtro == null) {
            throw new ApplicationException(3050);
        }

        if (filtro.getIdAdministradora() == null) {
            throw new ApplicationException(3052);
        }
        
        final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
        Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
        
        NamedCache cache = null;
        // Se obtienen del cache las tarifas SLN-COM
        cache = AdmTarifasSLNCOMCacheMngr.getInstance().getCache();
        
        Filter filtroTpCotizante = null;
        Filter filtroSubTpCotizante = null;
        Filter andFilterVigencia = AlwaysFilter.INSTANCE;
        Filter andFilterVigenciaTipoCotizante = null;
        Filter andFilterVigenciaSubTipoCotizante = null;
        Filter filterSubsistemaAdministradora = null;
        Filter filtroAndTotal = null;
        
        if(filtro.getIdSoiTpCotizante()!= null){
        	//Creación del filtro tipo cotizante que se enviara posteriormente
            filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
        }
        
        if(filtro.getIdSoiSubtpCotizante()!= null){
        	// Only subtipo 7 becomes a subtipo criterion. Any other subtipo is ignored in this
        	// query.
        	if(filtro.getIdSoiSubtpCotizante().equals(Integer.valueOf(7))){
        		//Creación del filtro SubTipo cotizante que se enviara posteriormente
        		filtroSubTpCotizante =  new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiSubtpCotizante());
        	}
        	
        }
        
        // An extranjeria of 7 replaces any subtipo criterion built above, and is matched against
        // the entry's subtipo.
        if(filtro.getIdSoiExtranjeria()!= null && filtro.getIdSoiExtranjeria().equals(Integer.valueOf(7))){
        	//Creación del filtro SubTipo cotizante extranjero que se enviara posteriormente
        	filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiExtranjeria());
        }
        
        // aniadir el filtro de vigencia
        if(filtro.getVigente()!= null){
	        final Filter filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente()); 
	        filtrosCache.add(filtroVigencia);
        
	        final Filter filtroVigenciaAdmTarifa = new EqualsFilter(
	        		"getVigenteAdmTarifa", filtro.getVigente());
	        andFilterVigencia = new AndFilter(filtroVigenciaAdmTarifa, filtroVigencia);
        }
        //Polaridad del filtro
        
        if(filtro.isFiltroTipoSubtipoCot()){
	        	//Cuando se quiere el And entre las polaridades
	        	/**
	        	 * El filtro de vigencia viene con polaridad And a la vez lo viene con polaridad And el 
	        	 * filtro de tipo cotizante; el criterio que no llega no filtra
	        	 * */
        		andFilterVigenciaSubTipoCotizante = new AndFilter(filtroSubTpCotizante != null ? filtroSubTpCotizante : AlwaysFilter.INSTANCE, andFilterVigencia);
	        	andFilterVigenciaTipoCotizante = new AndFilter(filtroTpCotizante != null ? filtroTpCotizante : AlwaysFilter.INSTANCE, andFilterVigenciaSubTipoCotizante);       
        }else{
        	//cuando es OR 
        	if(filtroSubTpCotizante != null){
        		andFilterVigenciaTipoCotizante = new AndFilter(filtroSubTpCotizante, andFilterVigencia);       
        	} else if(filtroTpCotizante != null){
        		// When only tipo is given, entries are also required to have a null subtipo. That
        		// way tipo-only rows are not mixed with subtipo-specific ones.
        		filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", null);
        		andFilterVigenciaSubTipoCotizante = new AndFilter(filtroSubTpCotizante, andFilterVigencia); 
        		andFilterVigenciaTipoCotizante = new AndFilter(filtroTpCotizante, andFilterVigenciaSubTipoCotizante);
        	} else {
        		// sin tipo ni subtipo solo se filtra por vigencia
        		andFilterVigenciaTipoCotizante = andFilterVigencia;
        	}
        }
        	
        // The subsistema is read through a nested accessor path, so every cached entry must carry
        // its administradora for the match to succeed.
        Filter filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema",
                    ConfiguracionConstantes.SUBSISTEMA_SALUD);
        Filter filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora", filtro.getIdAdministradora());
        filterSubsistemaAdministradora = new AndFilter(filtroIdAdministradora, filtroIdSubsistema);

        filtroAndTotal = new AndFilter(andFilterVigenciaTipoCotizante, filterSubsistemaAdministradora);
        filtrosCache.add(filtroAndTotal);
        
        // se crea un filtro con los parametros que contengan datos
        final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        // filtrar el cache, obtener entrySet filtrado
        final Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache
                        .entrySet(filtroTotal);

        // en la entrada procesada del cache se devuelven las tarifas para la Administradora
        for (final Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
            final AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
            // Sin elementos duplicados
            if(!resultado.contains(adminTarifaDto.getTarifa())){
            	resultado.add(adminTarifaDto.getTarifa());
            }
        }
        // Ordena de menor a mayor el Collection de tarifas para ser mostrado al usuario
        Collections.sort((ArrayList) resultado, new TarifasSortComparator());

        return resultado;
    }

    /**
     * Obtiene las tarifas de contribución de las Administradoras, con base el filtro, a partir de una
     * coleccion de tarifas cargada en memoria
     * @param filtro {@link TarifasCacheFilterDTO} con IdAdmin obligatorio
     * @param subsistema {@link TipoSubSistemasType} subsistema de la administradora, nulo para no filtrar
     * @param adminsTfSln {@link Collection} de tarifas sobre las que se consulta
     * @return Collection de BigDecimal con las tarifas SLN-COM
     * @throws ApplicationException 
     * */
	public Collection<BigDecimal> consultarTarifasSLNCOM(TarifasCacheFilterDTO filtro, 
				TipoSubSistemasType subsistema, Collection<AdministradoraTarifaDTO> adminsTfSln) throws ApplicationException {
		// validar filtro
        if (filtro == null) {
            throw new ApplicationException(3050);
        }

        if (filtro.getIdAdministradora() == null) {
            throw new ApplicationException(3052);
        }
        
        // constantes para los filtros boolean  
        boolean filtroIdAdministradora = false;
        boolean filtroTpSubsistema = false;
        boolean filtroTpCotizante = false;
        boolean filtroSubTpCotizante = false;
        boolean filtroExtranjeria = false;
        boolean filtroVigencia = false;
        boolean filtroVigenciaAdmTarifa = false;
        boolean filtroFechaVigencia = false;  
        //Regla de if-else para las condiciones
        boolean andFilterVigenciaSubTipoCotizante = false;
        boolean andFilterVigenciaTipoCotizante = false;
        boolean andFilterVigencia = false;
        boolean filterSubsistemaAdministradora = false;
        
        Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
        // la extranjeria 7 reemplaza el criterio de subtipo, como en la consulta del cache
        final boolean extranjero = filtro.getIdSoiExtranjeria() != null
                    && filtro.getIdSoiExtranjeria().equals(Integer.valueOf(7));

        for (AdministradoraTarifaDTO tf : adminsTfSln) {
        	// verificar si el subsistema de la administradora concuerda
        	filtroTpSubsistema = (subsistema == null) || ((tf.getAdministradora()!= null)
                    && tf.getAdministradora()
                            .getIdSoiSubsistema()
                            .equals(subsistema.getIdSubsistema()));
        	// verificar si la Administradora concuerda
            filtroIdAdministradora = ((filtro.getIdAdministradora() == null) || tf.getAdministradora()
                            .getIdSoiAdministradora()
                            .equals(filtro.getIdAdministradora()));
            filterSubsistemaAdministradora = (filtroTpSubsistema && filtroIdAdministradora);
            // Entries from another administradora or subsistema are skipped before the cotizante
            // checks are evaluated.
            if(!filterSubsistemaAdministradora){
            	continue;
            }
            // verificar si el subtipo de cotizante concuerda
            filtroSubTpCotizante = (filtro.getIdSoiSubtpCotizante() == null)
                    || ((tf.getIdSoiSubtpCotizante() != null)
                            && (filtro.getIdSoiSubtpCotizante() != null) && filtro
                            .getIdSoiSubtpCotizante().equals(tf.getIdSoiSubtpCotizante()));
            // verificar si el tipo de cotizante concuerda
            filtroTpCotizante = (filtro.getIdSoiTpCotizante() == null)
                    || ((tf.getIdSoiTpCotizante() != null)
                            && (filtro.getIdSoiTpCotizante() != null) && filtro.getIdSoiTpCotizante()
                            .equals(tf.getIdSoiTpCotizante()));
            // verificar si el Extranjeria concuerda
            filtroExtranjeria = (filtro.getIdSoiExtranjeria() == null)
                    || (extranjero && (filtro.getIdSoiExtranjeria().equals(tf.getIdSoiSubtpCotizante())));
            if (extranjero) {
            	filtroSubTpCotizante = filtroExtranjeria;
            }
            // verificar si la vigencia es la solicitada
            filtroVigencia = (filtro.getVigente() == null)
                    || ((tf.getVigente() != null) && (filtro.getVigente() != null) && tf.getVigente()
                            .equals(filtro.getVigente()));

            filtroVigenciaAdmTarifa = (filtro.getVigente() == null)
                    || ((tf.getVigenteAdmTarifa() != null)
                            && (filtro.getVigente() != null) && tf.getVigenteAdmTarifa().equals(
                                filtro.getVigente()));
            
            andFilterVigencia = (filtroVigencia && filtroVigenciaAdmTarifa);
        
            if (filtro.isFiltroTipoSubtipoCot()){
            	andFilterVigenciaSubTipoCotizante = (filtroSubTpCotizante && andFilterVigencia);
            	andFilterVigenciaTipoCotizante = (filtroTpCotizante && andFilterVigenciaSubTipoCotizante);
            } else{
            	if(filtro.getIdSoiSubtpCotizante() != null || extranjero){
            		andFilterVigenciaTipoCotizante = (filtroSubTpCotizante && andFilterVigencia); 
            	} else if(filtro.getIdSoiTpCotizante() != null){
            		andFilterVigenciaSubTipoCotizante = (filtroSubTpCotizante && andFilterVigencia); 
            		andFilterVigenciaTipoCotizante = (filtroTpCotizante && andFilterVigenciaSubTipoCotizante);
            	} else {
            		// sin tipo ni subtipo solo se filtra por vigencia
            		andFilterVigenciaTipoCotizante = andFilterVigencia;
            	}
            }
            //Resulatdo de las posibles condiciones          
            if(andFilterVigenciaTipoCotizante && filterSubsistemaAdministradora && filtroVigencia){
            	if(!resultado.contains(tf.getTarifa())){
                	resultado.add(tf.getTarifa());
            	}
            }
        
       } // fin for de Administradora
        //Ordenamiento para el resultado final
        Collections.sort((ArrayList)resultado, new TarifasSortComparator());
        
        return resultado;
	}
	
	/**
	 * Obtiene todas las tarifas vigentes del SLN-COM del Cache
	 * @param periodo - Periodo del aporte
	 * @return Coleccion de administradoras tarifas
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraTarifaDTO> consultarTodasTarifasSaludSLNCOM(
			Calendar periodo) throws ApplicationException {

        final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
        Collection<AdministradoraTarifaDTO> resultado = new ArrayList<AdministradoraTarifaDTO>();
        Set<BigDecimal> resultadoSet = new HashSet<BigDecimal>();
        
        NamedCache cache = null;
        // Se obtienen del cache las tarifas SLN-COM
        cache = AdmTarifasSLNCOMCacheMngr.getInstance().getCache();
        
        // aniadir el filtro de vigencia
        final Filter filtroVigencia = new EqualsFilter("getVigente",
        		1);
        filtrosCache.add(filtroVigencia);
        
        final Filter filtroVigenciaAdmTarifa = new EqualsFilter("getVigenteAdmTarifa",
        		1);
        filtrosCache.add(filtroVigenciaAdmTarifa);
        
        // se crea un filtro con los parametros que contengan datos
        final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        // filtrar el cache, obtener entrySet filtrado
        final Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache
                        .entrySet(filtroTotal);

        // en la entrada procesada del cache se devuelven las tarifas para la Administradora
        for (final Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
            final AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
            // Sin tarifas duplicadas
            if(!resultadoSet.contains(adminTarifaDto.getTarifa())){
            	resultadoSet.add(adminTarifaDto.getTarifa());
            	resultado.add(adminTarifaDto);
            }
        }

        return resultado;
	}
	
	/**
     * Obtiene las tarifas de contribución al sistemas de las Administradoras de Pension, con base el filtro, del Cache
     * de las tarifas 
     * @param filtro {@link TarifasCacheFilterDTO} con IdAdmin obligatorio
     * @return Collection de BigDecimal con las tarifas SLN-COM
     * @throws ApplicationException 
     * */
	public Collection<BigDecimal> consultarTarifasPensionSLNCOM(TarifasCacheFilterDTO filtro)
			throws ApplicationException {
		return consultarTarifasPensionSLNCOM(filtro, null);
	}
	
	/**
     * Obtiene las tarifas de contribución al sistemas de las Administradoras de Pension, con base el filtro, del Cache
     * de las tarifas 
     * @param filtro {@link TarifasCacheFilterDTO} con IdAdmin obligatorio
     * @param adminsTfSln {@link Collection} de tarifas
     * @return Collection de BigDecimal con las tarifas SLN-COM
     * @throws ApplicationException 
     * */
	public Collection<BigDecimal> consultarTarifasPensionSLNCOM(TarifasCacheFilterDTO filtro, 
	            Collection<AdministradoraTarifaDTO> adminsTfSln) throws ApplicationException {
		// validar filtro
        if (filtro == null) {
            throw new ApplicationException(3050);
        }

        if (filtro.getIdAdministradora() == null) {
            throw new ApplicationException(3052);
        }
        
        final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
        Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
        
        NamedCache cache = null;
        // Se obtienen del cache las tarifas SLN-COM
        cache = AdmTarifasSLNCOMCacheMngr.getInstance().getCache();
        
        Filter filtroTpCotizante = null;
        Filter andFilterVigencia = AlwaysFilter.INSTANCE;
        Filter andFilterVigenciaTipoCotizante = null;
        Filter filterSubsistemaAdministradora = null;
        Filter filtroAndTotal = null;
        
        if(filtro.getIdSoiTpCotizante()!= null){
        	//Creación del filtro tipo cotizante que se enviara posteriormente
            filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
        }
        
        // aniadir el filtro de vigencia
     	if(filtro.getVigente()!= null){
 	        final Filter filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente()); 
 	        filtrosCache.add(filtroVigencia);
         
 	        final Filter filtroVigenciaAdmTarifa = new EqualsFilter(
 	        		"getVigenteAdmTarifa", filtro.getVigente());
 	        andFilterVigencia = new AndFilter(filtroVigenciaAdmTarifa, filtroVigencia);
        }
        
     	// Sin tipo de cotizante solo se filtra por vigencia
     	if(filtroTpCotizante != null){
    		andFilterVigenciaTipoCotizante = new AndFilter(filtroTpCotizante, andFilterVigencia);
    	} else {
    		andFilterVigenciaTipoCotizante = andFilterVigencia;
    	}       	
			
        Filter filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema",
                    ConfiguracionConstantes.SUBSISTEMA_PENSION);
        Filter filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora", filtro.getIdAdministradora());
        filterSubsistemaAdministradora = new AndFilter(filtroIdAdministradora, filtroIdSubsistema);

        filtroAndTotal = new AndFilter(andFilterVigenciaTipoCotizante, filterSubsistemaAdministradora);
        filtrosCache.add(filtroAndTotal);
        
        // se crea un filtro con los parametros que contengan datos
        final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        // filtrar el cache, obtener entrySet filtrado
        final Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache
                        .entrySet(filtroTotal);

        // en la entrada procesada del cache se devuelven las tarifas para la Administradora
        for (final Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
            final AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
            // Incluir elementos duplicados
            resultado.add(adminTarifaDto.getTarifa());
        }
        // Ordena de menor a mayor el Collection de tarifas para ser mostrado al usuario
        Collections.sort((ArrayList) resultado, new TarifasSortComparator());

        return resultado;
	}
	
	/**
	 * Obtener la tarifa para un aportante clase D; si tiene extranjeria se agrega tambien la tarifa cero
	 * @param idSoiExtranjeria Si tiene el extranjero deberia devolver 0
	 * @return Collection de BigDecimal con las tarifas
	 */
    public Collection<BigDecimal> consultarTarifasSaludLey1607AportanteClaseD(Integer idSoiExtranjeria) throws ApplicationException {
        Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
        
        // valueOf(double) goes through Double.toString, so this yields 0.04 with scale 2, not the
        // long binary expansion that new BigDecimal(0.04) would give.
        final BigDecimal cuatro = BigDecimal.valueOf(0.04);
        final BigDecimal zero = BigDecimal.ZERO;
        
        // Add por default
        resultado.add(cuatro);
        // Zero is added only when an extranjeria value is present. The value itself is never
        // inspected, so any non-null id adds it, and 0.04 always comes first in the list.
        if(idSoiExtranjeria != null){
        	resultado.add(zero);
        }
        
        return resultado;
    }
    
    /**
     * Obtiene las tarifas 1607 de las Administradoras de Salud, con base el filtro, se
     * puede consultar activas, inactivas o todas
     * @param filtro {@link TarifasCacheFilterDTO} con IdAdmin obligatorio
     * @return Collection de BigDecimal con las tarifas
     * @throws ApplicationException 
     * */
    public Collection<BigDecimal> consultarTarifasSaludLey1607(TarifasCacheFilterDTO filtro)
            throws ApplicationException {
        // validar filtro
        if (filtro == null) {
            throw new ApplicationException(3050);
        }

        if (filtro.getIdAdministradora() == null) {
            throw new ApplicationException(3052);
        }
        
        final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
        Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
        Set<BigDecimal> resultadoSet = new HashSet<BigDecimal>();
                
        Filter filtroTpCotizante = null;
        Filter filtroExtranjeria = null;
        
        Filter filtroOrExtranjeriaTpCotizante = null;
        Filter filtroVigencia = null;
        Filter filtroIdSubsistema = null;
        Filter filtroIdAdministradora = null;
        
        NamedCache cache = null;
        // Se obtienen del cache las tarifas de la reforma tributaria
        cache = AdmTarifasReformaTribCacheMngr.getInstance().getCache();
                
        // When both tipo and extranjeria are given, they are joined with OR, so a row matching
        // either one is returned. The extranjeria id is matched against the subtipo attribute.
        if (filtro.getIdSoiTpCotizante() != null && filtro.getIdSoiExtranjeria() != null){
       		// Creación del filtros del tipo de cotizante
	       	filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
	       	// Creación del filtros del subtipo de cotizante
	       	filtroExtranjeria = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiExtranjeria());
	      		       
	        filtrosCache.add(new OrFilter(filtroTpCotizante, filtroExtranjeria));
        } else if(filtro.getIdSoiTpCotizante() != null){
        	// Creación del filtros del tipo de cotizante
	        filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", filtro.getIdSoiTpCotizante());
	        
	        filtrosCache.add(filtroTpCotizante);
        } else if(filtro.getIdSoiExtranjeria() != null){
        	// Creación del filtros del subtipo de cotizante
	       	filtroExtranjeria = new EqualsFilter("getIdSoiSubtpCotizante", filtro.getIdSoiExtranjeria());
	       	
	        filtrosCache.add(filtroExtranjeria);
        }
        
        // aniadir el filtro de vigencia
    	if(filtro.getVigente()!= null){
	        // Only the tarifa's vigente flag is checked here. The in-memory variant below checks
	        // the administradora-tarifa flag instead.
	        filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());	        
	        filtrosCache.add(filtroVigencia);
        }
        
     	// aniadir el filtro de Administradora
        filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema", ConfiguracionConstantes.SUBSISTEMA_SALUD);
        filtroIdAdministradora = new EqualsFilter("getIdSoiAdministradora",
    			filtro.getIdAdministradora());
        
        filtrosCache.add(filtroIdSubsistema);
    	filtrosCache.add(filtroIdAdministradora);
        
        // se crea un filtro con los parametros que contengan datos
        final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        // filtrar el cache, obtener entrySet filtrado
        final Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);

        // en la entrada procesada del cache se devuelven las tarifas para la Administradora
        for (final Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
            final AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
            // Sin elementos duplicados

            if(!resultadoSet.contains(adminTarifaDto.getTarifa())){
            	resultadoSet.add(adminTarifaDto.getTarifa());
            	resultado.add(adminTarifaDto.getTarifa());
            }
        }
        // Ordena de menor a mayor el Collection de tarifas para ser mostrado al usuario
        Collections.sort((ArrayList) resultado, new TarifasSortComparator());

        return resultado;
    }

    /**
     * Obtiene las tarifas 1607 de las Administradoras de Salud, con base el filtro, a partir de una
     * coleccion de tarifas cargada en memoria
     * @param listadoTarifas {@link Collection} de tarifas 1607
     * @param filtro {@link TarifasCacheFilterDTO} con IdAdmin obligatorio
     * @return Collection de BigDecimal con las tarifas
     * @throws ApplicationException 
     * */
	public Collection<BigDecimal> consultarTarifasSaludLey1607(
			Collection<AdministradoraTarifaDTO> listadoTarifas, TarifasCacheFilterDTO filtro) throws ApplicationException {
		
		// validar filtro
        if (filtro == null) {
            throw new ApplicationException(3050);
        }

        if (filtro.getIdAdministradora() == null) {
            throw new ApplicationException(3052);
        }
        
        Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
        Set<BigDecimal> resultadoSet = new HashSet<BigDecimal>();
        
        // constantes para los filtros boolean
        boolean filtroTpCotizante = false;
        boolean filtroExtranjeria = false;
        boolean filtroVigencia = false;
        boolean filtroIdSubsistema = false;
        boolean filtroIdAdministradora = false;

        for (AdministradoraTarifaDTO tf : listadoTarifas) {
            // verificar si el tipo de cotizante concuerda
            filtroTpCotizante = (filtro.getIdSoiTpCotizante() == null) || ((tf.getIdSoiTpCotizante() != null)
                    && (filtro.getIdSoiTpCotizante() != null) && filtro.getIdSoiTpCotizante()
                    .equals(tf.getIdSoiTpCotizante()));
            // verificar si el Extranjeria concuerda
            filtroExtranjeria = (filtro.getIdSoiExtranjeria() == null)
                    || (tf.getIdSoiSubtpCotizante() != null && filtro.getIdSoiExtranjeria() != null && filtro.getIdSoiExtranjeria().equals(
                            tf.getIdSoiSubtpCotizante()));
            // verificar si la vigencia es la solicitada
            filtroVigencia = (filtro.getVigente() == null)
                    || ((tf.getVigenteAdmTarifa() != null)
                            && (filtro.getVigente() != null) && tf.getVigenteAdmTarifa().equals(
                                filtro.getVigente()));
            // verificar subsistema
            filtroIdSubsistema = ((tf.getAdministradora() != null)
        			&& tf.getAdministradora().getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema()));
            // verificar Administradora
            filtroIdAdministradora = ((filtro.getIdAdministradora() == null)
        			|| (tf.getAdministradora().getIdSoiAdministradora() != null)
        			&& (filtro.getIdAdministradora() != null)
        			&& tf.getAdministradora().getIdSoiAdministradora().equals(filtro.getIdAdministradora()));

            // con tipo y extranjeria basta que concuerde uno, como en la consulta del cache
            if(filtroIdAdministradora && filtroIdSubsistema && filtroVigencia && 
             		(filtro.getIdSoiTpCotizante() != null && filtro.getIdSoiExtranjeria() != null
             		? (filtroExtranjeria || filtroTpCotizante) : (filtroExtranjeria && filtroTpCotizante))
             		){
           	// No deduplication is done here, unlike the cache-backed variant, so repeated tarifas
           	// appear more than once.
           	resultado.add(tf.getTarifa());
            }
        }
        
        // Ordena de menor a mayor el Collection de tarifas para ser mostrado al usuario
        Collections.sort((ArrayList) resultado, new TarifasSortComparator());

        return resultado;
	}

	/**
	 * Obtiene las administradoras tarifas 1607 del subsistema de Salud, del Cache de las tarifas 
	 * @return Collection de administradoras tarifas
	 * @throws ApplicationException 
	 * */
	public Collection<AdministradoraTarifaDTO> consultarAdministradorasTarifasSaludLey1607()
			throws ApplicationException{
        // A fresh filter is used, so vigente takes whatever default the DTO has. If that default
        // is null, every vigencia is returned.
        final TarifasCacheFilterDTO filtro = new TarifasCacheFilterDTO();
        final ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
        Collection<AdministradoraTarifaDTO> resultado = new ArrayList<AdministradoraTarifaDTO>();
        
        Filter filtroVigencia = null;
        Filter filtroIdSubsistema = null;
        
        NamedCache cache = null;
        // Se obtienen del cache las tarifas de la reforma tributaria
        cache = AdmTarifasReformaTribCacheMngr.getInstance().getCache();
                
        // aniadir el filtro de vigencia
    	if(filtro.getVigente()!= null){
	        filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());	        
	        filtrosCache.add(filtroVigencia);
        }
        
        // aniadir el filtro de subsistema
        filtroIdSubsistema = new EqualsFilter("getAdministradora.getIdSoiSubsistema", ConfiguracionConstantes.SUBSISTEMA_SALUD);
        filtrosCache.add(filtroIdSubsistema);
        
        // se crea un filtro con los parametros que contengan datos
        final AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        // filtrar el cache, obtener entrySet filtrado
        final Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);

        // en la entrada procesada del cache se devuelven las administradoras tarifas
        for (final Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
            final AdministradoraTarifaDTO adminTarifaDto = entradaCache.getValue();
            
            // Whole DTOs are returned without deduplication, in the cache's iteration order.
            resultado.add(adminTarifaDto);
        }
                
        return resultado;		
	}	
}
