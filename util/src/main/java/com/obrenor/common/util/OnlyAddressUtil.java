/*
 * Finds the machine's network identity: IPv4 and IPv6 addresses resolved from a name or read from
 * interfaces that are up, MAC strings and the host name, plus conversions between IPv4 text and
 * numbers. Address lookups start from getInetAddressList (every up interface) or
 * getCardInetAddressList (up, non-loopback and not flagged by isVirtual), and the WAN and LAN
 * lists filter the former by scope. Single-address getters walk these lists in a fixed order of
 * preference and return the first match or null, while list getters return every match. Every IPv6
 * text passes through ipv6FilterCardNo, which drops scope suffixes. Caught lookup exceptions yield
 * null, 0 or whatever was collected so far.
 */
package com.obrenor.common.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * @Description 地址工具集
 */
public class OnlyAddressUtil {

	/**
	 * Returns the text of the first IPv4 address in the order the resolver gives them. It returns
	 * null when the name does not resolve or resolves only to IPv6 addresses.
	 */
	public static String getIPv4ByName(String url) {
		String ip = null;
		try {
			InetAddress[] array = InetAddress.getAllByName(url);
			if (null != array) {
				for (InetAddress ia : array) {
					if (ia instanceof Inet4Address) {
						ip = ia.getHostAddress();
						break;
					}
				}
			}
		} catch (UnknownHostException e) {

		}
		return ip;
	}

	/**
	 * 获取ipv6全球真实ip或外网
	 *
	 * @param url url
	 * @return String
	 */
	public static String getIPv6ByName(String url) {
		String ip = null;
		try {

			InetAddress[] array = InetAddress.getAllByName(url);
			if (null != array) {
				for (InetAddress ia : array) {
					// Three passes with loosening tests, each run only while ip is still null:
					// first a global address (not site-local, link-local or loopback), then any
					// address that is not site-local, then any IPv6 at all.
					if (ia instanceof Inet6Address && !ia.isSiteLocalAddress()//
							&& !ia.isLinkLocalAddress()//
							&& !ia.isLoopbackAddress()//
					) {
						ip = ipv6FilterCardNo(ia);
						break;
					}
				}
				// This pass admits link-local and loopback addresses, used when no global address
				// exists.
				if (null == ip) {
					for (InetAddress ia : array) {
						if (ia instanceof Inet6Address && !ia.isSiteLocalAddress()) {
							ip = ipv6FilterCardNo(ia);
							break;
						}
					}
				}
				// Last resort: any IPv6 address, site-local ones included.
				if (null == ip) {
					for (InetAddress ia : array) {
						if (ia instanceof Inet6Address) {
							ip = ipv6FilterCardNo(ia);
							break;
						}
					}
				}
			}
		} catch (UnknownHostException e) {
		}
		return ip;
	}

	/**
	 * 获取能外网进入的ip
	 *
	 * @return String
	 */
	public static String getLocalIPv4() {
		String ip = null;
		List<InetAddress> cardList = getCardInetAddressList();
		for (InetAddress ia : cardList) {
			if (ia != null && ia instanceof Inet4Address//
					&& !ia.isSiteLocalAddress()//
					&& !ia.isLinkLocalAddress()//
					&& !ia.isLoopbackAddress()//
			) {
				ip = ia.getHostAddress();
				break;
			}
		}
		// The WAN list also covers interfaces that isVirtual flags, so a public address on a
		// virtual adapter is chosen here before a private address on a physical card.
		if (null == ip) {
			List<InetAddress> wanList = getWANInetAddressList();
			for (InetAddress ia : wanList) {
				if (ia != null && ia instanceof Inet4Address) {
					ip = ia.getHostAddress();
					break;
				}
			}
		}
		if (null == ip) {
			for (InetAddress ia : cardList) {
				if (ia != null && ia instanceof Inet4Address && ia.isSiteLocalAddress()) {
					ip = ia.getHostAddress();
					break;
				}
			}
		}
		if (null == ip) {
			List<InetAddress> lanList = getLANInetAddressList();
			for (InetAddress ia : lanList) {
				if (ia != null && ia instanceof Inet4Address) {
					ip = ia.getHostAddress();
					break;
				}
			}
		}
		// This step is reached only when no public or site-local IPv4 was found, so what remains
		// is link-local or loopback.
		if (null == ip) {
			List<InetAddress> list = getInetAddressList();
			for (InetAddress ia : list) {
				if (ia != null && ia instanceof Inet4Address) {
					ip = ia.getHostAddress();
					break;
				}
			}
		}
		// Null when no up interface carries an IPv4 address.
		return ip;
	}

	/**
	 * getLocalIPv6 获取能外网进入的ip
	 *
	 * @return String
	 */
	public static String getLocalIPv6() {
		String ip = null;
		// Same order as getLocalIPv4, except the third step takes any non-loopback card address.
		// So a link-local fe80 address on a physical card wins over a site-local one on a virtual
		// adapter.
		List<InetAddress> cardList = getCardInetAddressList();
		for (InetAddress ia : cardList) {
			if (ia != null && ia instanceof Inet6Address//
					&& !ia.isSiteLocalAddress()//
					&& !ia.isLinkLocalAddress()//
					&& !ia.isLoopbackAddress()//
			) {
				ip = ipv6FilterCardNo(ia);
				break;
			}
		}
		if (null == ip) {
			List<InetAddress> wanList = getWANInetAddressList();
			for (InetAddress ia : wanList) {
				if (ia != null && ia instanceof Inet6Address) {
					ip = ipv6FilterCardNo(ia);
					break;
				}
			}
		}
		if (null == ip) {
			for (InetAddress ia : cardList) {
				if (ia != null && ia instanceof Inet6Address && !ia.isLoopbackAddress()) {
					ip = ipv6FilterCardNo(ia);
					break;
				}
			}
		}
		if (null == ip) {
			List<InetAddress> lanList = getLANInetAddressList();
			for (InetAddress ia : lanList) {
				if (ia != null && ia instanceof Inet6Address) {
					ip = ipv6FilterCardNo(ia);
					break;
				}
			}
		}
		if (null == ip) {
			List<InetAddress> list = getInetAddressList();
			for (InetAddress ia : list) {
				if (ia != null && ia instanceof Inet6Address) {
					ip = ipv6FilterCardNo(ia);
					break;
				}
			}
		}
		return ip;
	}

	/**
	 * Each IPv4 address of every up interface, loopback included, in enumeration order.
	 */
	public static List<String> getLocalIPv4List() {
		List<String> ipList = new ArrayList<>();
		List<InetAddress> list = getInetAddressList();
		for (InetAddress ia : list) {
			if (ia != null && ia instanceof Inet4Address) {
				String ip = ia.getHostAddress();
				ipList.add(ip);
			}
		}
		return ipList;
	}

	public static List<String> getLocalIPv6List() {
		List<String> ipList = new ArrayList<>();
		List<InetAddress> list = getInetAddressList();
		for (InetAddress ia : list) {
			if (ia != null && ia instanceof Inet6Address) {
				String ip = ipv6FilterCardNo(ia);
				ipList.add(ip);
			}
		}
		return ipList;
	}

	/**
	 * Only public IPv4 addresses taken from getWANInetAddressList. The list is empty when the host
	 * has none.
	 */
	public static List<String> getWANIPv4List() {
		List<String> ipList = new ArrayList<>();
		List<InetAddress> list = getWANInetAddressList();
		for (InetAddress ia : list) {
			if (ia != null && ia instanceof Inet4Address) {
				String ip = ia.getHostAddress();
				ipList.add(ip);
			}
		}
		return ipList;
	}

	public static List<String> getWANIPv6List() {
		List<String> ipList = new ArrayList<>();
		List<InetAddress> list = getWANInetAddressList();
		for (InetAddress ia : list) {
			if (ia != null && ia instanceof Inet6Address) {
				String ip = ipv6FilterCardNo(ia);
				ipList.add(ip);
			}
		}
		return ipList;
	}

	/**
	 * Only site-local IPv4 addresses, on physical or virtual interfaces alike.
	 */
	public static List<String> getLANIPv4List() {
		List<String> ipList = new ArrayList<>();
		List<InetAddress> list = getLANInetAddressList();
		for (InetAddress ia : list) {
			if (ia != null && ia instanceof Inet4Address) {
				String ip = ia.getHostAddress();
				ipList.add(ip);
			}
		}
		return ipList;
	}

	public static List<String> getLANIPv6List() {
		List<String> ipList = new ArrayList<>();
		List<InetAddress> list = getLANInetAddressList();
		for (InetAddress ia : list) {
			if (ia != null && ia instanceof Inet6Address) {
				String ip = ipv6FilterCardNo(ia);
				ipList.add(ip);
			}
		}
		return ipList;
	}

	/**
	 * 获取能外网直接访问的地址
	 *
	 * @return List
	 */
	public static List<InetAddress> getWANInetAddressList() {
		List<InetAddress> wanList = new ArrayList<>();
		List<InetAddress> list = getInetAddressList();
		for (InetAddress ia : list) {
			// Keeps addresses of either family that are neither site-local, link-local nor
			// loopback. For IPv4, site-local covers the private ranges such as 10.x.x.x and
			// 192.168.x.x.
			if (!ia.isSiteLocalAddress() //
					&& !ia.isLinkLocalAddress()//
					&& !ia.isLoopbackAddress()//
			) {
				wanList.add(ia);
			}
		}
		return wanList;
	}

	/**
	 * 获取局域网内的ip
	 *
	 * @return List
	 */
	public static List<InetAddress> getLANInetAddressList() {
		List<InetAddress> lanList = new ArrayList<>();
		List<InetAddress> list = getInetAddressList();
		for (InetAddress ia : list) {
			// Link-local and loopback addresses fall into neither this list nor the WAN list.
			if (ia.isSiteLocalAddress()) {
				lanList.add(ia);
			}
		}
		return lanList;
	}

	public static String getLocalHostName() {
		try {
			// When the local host cannot be resolved, it prints the stack trace and returns null.
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getMacAddress() {
		String mac = null;
		// Prefers the first MAC of a physical, non-virtual card, and only if there is none falls
		// back to any up interface, virtual adapters included. Null when neither yields a 6-byte
		// address.
		List<String> list = getCardMacAddressList();
		if (null != list && !list.isEmpty()) {
			mac = list.get(0);
		}
		if (mac == null) {
			list = getMacAddressList();
			if (null != list && !list.isEmpty()) {
				mac = list.get(0);
			}
		}
		return mac;
	}

	/**
	 * 获取网络Mac列表
	 *
	 * @return List
	 */
	public static List<String> getMacAddressList() {
		List<String> macList = new ArrayList<>();
		try {
			Enumeration<NetworkInterface> ni = NetworkInterface.getNetworkInterfaces();
			NetworkInterface net;
			while (ni.hasMoreElements()) {
				net = ni.nextElement();
				if (net != null) {
					byte[] bytes = net.getHardwareAddress();
					// Interfaces that are down, that have no hardware address, or that have one of
					// another length are skipped.
					if (net.isUp() && bytes != null && bytes.length == 6) {
						StringBuilder sb = new StringBuilder();
						for (byte b : bytes) {
							// Each byte becomes two hex digits, high nibble then low, followed by
							// a dash. For example, bytes 0x0a 0x1b give 0a-1b-, and the trailing
							// dash is removed below before upper-casing gives 0A-1B.
							sb.append(Integer.toHexString((b & 0xf0) >> 4));
							sb.append(Integer.toHexString((b & 0x0f)));
							sb.append("-");
						}
						sb.deleteCharAt(sb.length() - 1);
						macList.add(sb.toString().toUpperCase());
					}
				}
			}
		} catch (Exception e) {

		}
		// Any exception ends the enumeration silently, and the MACs gathered so far are returned.
		return macList;
	}

	/**
	 * 获取非回环、非虚拟网卡的Mac列表
	 *
	 * @return List
	 */
	public static List<String> getCardMacAddressList() {
		List<String> macList = new ArrayList<>();
		NetworkInterface networkInterface;
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()) {
				networkInterface = networkInterfaces.nextElement();
				if (networkInterface != null) {
					String name = networkInterface.getDisplayName();
					boolean isLoopback = networkInterface.isLoopback();
					boolean isUp = networkInterface.isUp();

					boolean isVM = isVirtual(name);

					// Unlike getMacAddressList, this excludes loopback interfaces and those whose
					// display name isVirtual flags.
					if (!isLoopback && isUp && !isVM) {
						byte[] bytes = networkInterface.getHardwareAddress();
						if (bytes != null && bytes.length == 6) {
							StringBuilder sb = new StringBuilder();
							for (byte b : bytes) {
								sb.append(Integer.toHexString((b & 0xf0) >> 4));
								sb.append(Integer.toHexString((b & 0x0f)));
								sb.append("-");
							}
							sb.deleteCharAt(sb.length() - 1);
							macList.add(sb.toString().toUpperCase());
						}
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return macList;
	}

	/**
	 * 获取网络ip列表
	 *
	 * @return List
	 */
	public static List<InetAddress> getInetAddressList() {
		List<InetAddress> list = new ArrayList<>();
		NetworkInterface networkInterface;
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()) {
				networkInterface = networkInterfaces.nextElement();
				// Interfaces that are down are skipped, and every address of the rest is kept, of
				// both families and any scope.
				if (networkInterface != null && networkInterface.isUp()) {
					Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
					while (null != inetAddresses && inetAddresses.hasMoreElements()) {
						InetAddress inetAddress = inetAddresses.nextElement();
						list.add(inetAddress);
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same enumeration as getInetAddressList, restricted to up, non-loopback interfaces whose
	 * display name isVirtual does not flag. The selectors above treat these as physical cards.
	 */
	public static List<InetAddress> getCardInetAddressList() {
		List<InetAddress> list = new ArrayList<>();
		NetworkInterface networkInterface;
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()) {
				networkInterface = networkInterfaces.nextElement();
				if (networkInterface != null) {
					String name = networkInterface.getDisplayName();
					boolean isLoopback = networkInterface.isLoopback();
					boolean isUp = networkInterface.isUp();

					boolean isVM = isVirtual(name);

					if (!isLoopback && isUp && !isVM) {
						Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
						while (null != inetAddresses && inetAddresses.hasMoreElements()) {
							InetAddress inetAddress = inetAddresses.nextElement();
							list.add(inetAddress);
						}
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * @param name name
	 * @return boolean
	 */
	public static boolean isVirtual(String name) {
		boolean is = false;
		if (null != name) {
			List<String> list = new ArrayList<>();
			list.add("Virtual");
			list.add("VMware");
			for (String text : list) {
				text = text.toLowerCase();
				name = name.toLowerCase();
				// Case-insensitive substring test, so a display name such as VMware Network
				// Adapter matches. A null name returns false.
				if (name.indexOf(text) != -1) {
					is = true;
					break;
				}
			}
		}
		return is;
	}

	/**
	 * ip6滤卡号
	 *
	 * @param ia ia
	 * @return String
	 */
	public static String ipv6FilterCardNo(InetAddress ia) {
		String address = ia.getHostAddress();
		if (null != address) {
			// Cuts the scope suffix after '%', so fe80:0:0:0:1%eth0 becomes fe80:0:0:0:1. A '%' at
			// index 0 is left in place, and IPv4 text has no '%', so it is returned unchanged.
			int index = address.indexOf('%');
			if (index > 0) {
				address = address.substring(0, index);
			}
		}
		return address;
	}

	public static int ipv4ToInt(String ip) {
		int result = 0;
		try {
			// Parses the text, resolving it if it is a host name, and packs the first four address
			// bytes from most to least significant after each goes through OnlyByteUtil.byteToInt.
			// Returns 0 when the name cannot be resolved.
			InetAddress address = InetAddress.getByName(ip);
			byte[] bytes = address.getAddress();
			int a = OnlyByteUtil.byteToInt(bytes[0]);
			int b = OnlyByteUtil.byteToInt(bytes[1]);
			int c = OnlyByteUtil.byteToInt(bytes[2]);
			int d = OnlyByteUtil.byteToInt(bytes[3]);
			result = (a << 24) | (b << 16) | (c << 8) | d;
		} catch (UnknownHostException e) {
		}
		return result;
	}

	public static long ipv4ToLong(String ip) {
		// intToLong reads the int as unsigned, so bits 0xC0A80101, which is -1062731519 as an int,
		// become 3232235777.
		int ipNum = ipv4ToInt(ip);
		long ipLong = OnlyPropertyUtil.intToLong(ipNum);
		return ipLong;
	}

	public static String longToIPv4(long ip) {
		int[] b = new int[4];
		// Takes bits 31..0 as four octets, most significant first, so 3232235777 gives
		// 192.168.1.1. The masks ignore any higher bits.
		b[0] = (int) ((ip >> 24) & 0xff);
		b[1] = (int) ((ip >> 16) & 0xff);
		b[2] = (int) ((ip >> 8) & 0xff);
		b[3] = (int) (ip & 0xff);
		return Integer.toString(b[0]) + "." + Integer.toString(b[1]) + "." + Integer.toString(b[2]) + "." + Integer.toString(b[3]);
	}
}
