/*
 * Builds province, city and district trees for the wheel pickers from JSON. getDistrictList reads
 * the bundled region.json through getCityJson and parses it with Gson into AddressBean objects. It
 * then copies each level into DistrictSelectEntity, CityEntity and DistrictEntity objects.
 * getNetDistrictList parses JSON that is already in DistrictSelectEntity form. getProvinceJson
 * returns the raw text of province.json without parsing it.
 */
package jsc.kit.wheel;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import jsc.kit.wheel.entity.DistrictSelectEntity;

public class JsonParseUtil {

    public static List<DistrictSelectEntity> getDistrictList(Context context) {
        List<DistrictSelectEntity> districtList = new ArrayList<>();
        String json = getCityJson(context);
        Gson gson = new Gson();
        List<AddressBean> addressBeans = gson.fromJson(json, new TypeToken<List<AddressBean>>() {
        }.getType());

        // Each entity gets its index within its parent list as a string, followed by the bean's
        // value and label. For example, the third city of a province gets "2". The remaining
        // string slots are left empty.
        for (int i = 0; i < addressBeans.size(); i++) {
            AddressBean provinceBean = addressBeans.get(i);
            List<DistrictSelectEntity.CityEntity> cityList = new ArrayList<>();
            // The null check runs on every pass. A province without children therefore yields an
            // empty city list and is still added, not skipped.
            for (int j = 0; provinceBean.getChildren() != null && j < provinceBean.getChildren().size(); j++) {
                AddressBean.CityBean cityBean = provinceBean.getChildren().get(j);
                List<DistrictSelectEntity.CityEntity.DistrictEntity> districtList2 = new ArrayList<>();
                // Likewise, a city with no children gets an empty district list.
                for (int k = 0; cityBean.getChildren() != null && k < cityBean.getChildren().size(); k++) {
                    AddressBean.CityBean.AreaBean areaBean = cityBean.getChildren().get(k);
                    districtList2.add(new DistrictSelectEntity.CityEntity.DistrictEntity(
                            k + "",
                            areaBean.getValue(),
                            areaBean.getLabel(),
                                    ""
                    ));
                }

                cityList.add(new DistrictSelectEntity.CityEntity(
                        j + "",
                        cityBean.getValue(),
                        cityBean.getLabel(),
                                "",
                                "",
                                "",
                                "",
                                districtList2));
            }
            districtList.add(new DistrictSelectEntity(
                    i + "",
                    provinceBean.getValue(),
                    provinceBean.getLabel(),
                    "",
                        "",
                        "",
                        "",
                    cityList));
        }

        return districtList;
    }

    /**
     * Returns null when Gson throws, because the catch only prints the stack trace.
     */
    public static List<DistrictSelectEntity> getNetDistrictList(String jsonData){
        List<DistrictSelectEntity> addressBeans = null;
        Gson gson = new Gson();

        try {
            addressBeans = gson.fromJson(jsonData, new TypeToken<List<DistrictSelectEntity>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }


        return addressBeans;
    }

    private static String getCityJson(Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // try-with-resources closes the reader on both paths. On an IOException, the text read so
        // far, possibly empty, is returned.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("region.json")))) {
            String next = "";
            while (null != (next = br.readLine())) {
                // Lines are appended without their line breaks.
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Same reading as getCityJson, but for province.json; the text is returned as is.
     */
    public static String getProvinceJson(Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("province.json")))) {
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
