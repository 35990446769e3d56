// Stand-in for the wheel-picker library jsc.kit.wheel: entity.DistrictSelectEntity.
package jsc.kit.wheel.entity;

import java.util.List;

/**
 * A three-level tree (province, city, district) for DistrictSelectDialog. Of the constructors'
 * arguments only id, code, name and the children are kept.
 */
public class DistrictSelectEntity {

    private String id;
    private String code;
    private String name;
    private List<CityEntity> children;

    public DistrictSelectEntity(String id, String code, String name, String parentId, String level, String extra1, String extra2, List<CityEntity> children) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getChildren() {
        return children;
    }

    public static class CityEntity {

        private String id;
        private String code;
        private String name;
        private List<DistrictEntity> children;

        public CityEntity(String id, String code, String name, String parentId, String level, String extra1, String extra2, List<DistrictEntity> children) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.children = children;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<DistrictEntity> getChildren() {
            return children;
        }

        public static class DistrictEntity {

            private String id;
            private String code;
            private String name;

            public DistrictEntity(String id, String code, String name, String parentId) {
                this.id = id;
                this.code = code;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
