/*
 * Part of the Baidu map SDK stand-in (com.baidu.mapapi): the place list that its place search and
 * reverse geocode look in, in place of Baidu's search server. The list is read from the file named
 * by -Dbaidu.places (default stubs/baidu/places.tsv): one place a line, tab-separated city, name,
 * address, latitude, longitude; lines starting with # are skipped.
 */
package standin.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceBook {

    private PlaceBook() {
    }

    static List<PoiInfo> places() {
        List<PoiInfo> places = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("baidu.places", "stubs/baidu/places.tsv")), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (line.startsWith("#") || f.length < 5) {
                    continue;
                }
                PoiInfo p = new PoiInfo();
                p.city = f[0];
                p.name = f[1];
                p.address = f[2];
                p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                places.add(p);
            }
        } catch (IOException e) {
            // No list: every search finds nothing.
        }
        return places;
    }

    /** Places of the city ("北京" matches "北京市") whose name or address holds the keyword, one page of them. */
    public static List<PoiInfo> search(String city, String keyword, int pageNum, int pageCapacity) {
        List<PoiInfo> found = new ArrayList<>();
        city = city == null ? null : city.trim();
        for (PoiInfo p : places()) {
            boolean inCity = city != null && !city.isEmpty() && (p.city.startsWith(city) || city.startsWith(p.city));
            if (inCity && keyword != null && (p.name.contains(keyword) || p.address.contains(keyword))) {
                found.add(p);
            }
        }
        int from = Math.min(found.size(), pageNum * pageCapacity);
        return found.subList(from, Math.min(found.size(), from + pageCapacity));
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<PoiInfo> near(final LatLng point, double radius) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : places()) {
            if (metres(point, p.location) <= radius) {
                found.add(p);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(metres(point, a.location), metres(point, b.location));
            }
        });
        return found;
    }

    static double metres(LatLng a, LatLng b) {
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
