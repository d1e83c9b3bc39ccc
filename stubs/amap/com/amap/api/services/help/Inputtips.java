// Stand-in for AMap's com.amap.api.services.help.Inputtips: suggestions while an address is typed,
// answered from the places data (com/amap/api/places.json). A place matches when its name or
// address contains the typed text; names that start with it come first, then other name matches,
// then address matches. The query's city limits or orders the tips as InputtipsQuery says. At most
// 10 tips; an empty text gets none. The answer comes on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.standin.DevicePosition;
import com.amap.api.standin.Place;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int MAX_TIPS = 10;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = lookUp(query);
        final InputtipsListener l = listener;
        DevicePosition.main().post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static List<Tip> lookUp(InputtipsQuery q) {
        List<Tip> tips = new ArrayList<>();
        String keyword = q.getKeyword().trim();
        if (keyword.isEmpty()) {
            return tips;
        }
        boolean hasCity = Places.hasCity(q.getCity());
        // Buckets: [in city or no city given][name starts / name contains / address contains].
        List<List<Place>> buckets = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            buckets.add(new ArrayList<Place>());
        }
        for (Place place : Places.all()) {
            if (!Places.matchesKeyword(place, keyword)) {
                continue;
            }
            boolean inCity = Places.matchesCity(place, q.getCity());
            if (hasCity && q.getCityLimit() && !inCity) {
                continue;
            }
            int rank = place.name.startsWith(keyword) ? 0 : place.name.contains(keyword) ? 1 : 2;
            buckets.get((inCity ? 0 : 3) + rank).add(place);
        }
        for (List<Place> bucket : buckets) {
            for (Place place : bucket) {
                if (tips.size() == MAX_TIPS) {
                    return tips;
                }
                tips.add(new Tip(place.name, place.region(), new LatLonPoint(place.lat, place.lng)));
            }
        }
        return tips;
    }
}
